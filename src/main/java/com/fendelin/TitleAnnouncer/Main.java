/*
 * Shows on-screen titles to players, either when they join or on request through a command. On
 * join, it reads a message from the config and replaces %player% with the joining player's name.
 * It then splits the message at commas into a title and a subtitle and turns '&' color codes into
 * colors. The result goes to the joiner or to everyone, depending on the config. A separate
 * first-join message is always sent to all online players. The command handler either broadcasts a
 * title built from its arguments or reloads and rewrites config.yml.
 */
package com.fendelin.TitleAnnouncer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {

		// Registering this plugin as its own listener is what lets onPlayerJoin receive join
		// events.
		getServer().getPluginManager().registerEvents(this, this);

		// Copying defaults and then saving writes any keys missing from config.yml to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();

	}

	@Override
	public void onDisable() {

	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		if(getConfig().getBoolean("LoginMessageEnabled")) {
			String loginmessage = (String) getConfig().get("LoginMessage");
			if(loginmessage.contains("%player%")) {
				loginmessage= loginmessage.replace("%player%", event.getPlayer().getName());
			}
				// The message holds "title,subtitle"
				String [] splitted = loginmessage.split(",");
				// Example: with "Welcome %player%,&aenjoy" and a player named Steve, the title is
				// "Welcome Steve" and the subtitle is a green "enjoy".
				if(getConfig().getBoolean("AnnounceToAll")) {
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.sendTitle(ChatColor.translateAlternateColorCodes('&', splitted[0]), ChatColor.translateAlternateColorCodes('&', splitted[1]));
					}
				}else {
					
					event.getPlayer().sendTitle(ChatColor.translateAlternateColorCodes('&',splitted[0]),ChatColor.translateAlternateColorCodes('&', splitted[1]));
				}
			

		}
		// This check is independent of the regular message, so a new player can have both titles
		// sent, one after the other.
		if(getConfig().getBoolean("LoginMessageFirstTimeEnabled") && !event.getPlayer().hasPlayedBefore()) {
			String loginmessage = (String) getConfig().get("LoginMessageFirstTime");
			if(loginmessage.contains("%player%")) {
				loginmessage= loginmessage.replace("%player%", event.getPlayer().getName());
			}
				String [] splitted = loginmessage.split(",");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.sendTitle(ChatColor.translateAlternateColorCodes('&', splitted[0]), ChatColor.translateAlternateColorCodes('&', splitted[1]));
					}
					return;
				}
			

		}
	

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		
		if (label.equalsIgnoreCase("announce")) {

			if(!(sender instanceof Player)) {
				// From the console, the arguments are joined with spaces and then split at commas,
				// so ["Hi", "all,", "welcome"] gives "Hi all" and " welcome".
				String[] Parts = String.join(" ", args).split(",");
				if(Parts.length < 2) {
					sender.sendMessage(ChatColor.RED + "Correct usage: /announce THE TITLE, THE UNDERTITLE");
					return true;
				}
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					
					player.sendTitle(ChatColor.translateAlternateColorCodes('&', Parts[0]), ChatColor.translateAlternateColorCodes('&', Parts[1]));
					
				}
				return true;
			}
			Player p = (Player) sender;

			if(p.hasPermission("TitleAnnouncer.Use")) {
			// The text is built with a space after each argument, so the subtitle keeps a trailing
			// space.
			if(args.length > 1 && String.join(" ", args).contains(",")) {
				String text ="";
				for(int i=0; i < args.length;i++) {
					text +=args[i]+" ";
				}
				String [] Parts = text.split(",");
				
				for(Player player : Bukkit.getOnlinePlayers()) {
					
					player.sendTitle(ChatColor.translateAlternateColorCodes('&', Parts[0]), ChatColor.translateAlternateColorCodes('&', Parts[1]));
					
					
				}

			}else {
				p.sendMessage(ChatColor.RED + "Correct usage: /announce THE TITLE, THE UNDERTITLE");
			}


			}


		}else if(label.equalsIgnoreCase("TAReload")){
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("TitleAnnouncer.reload")) {

					// Reloading rereads config.yml from disk, and saving then writes it back out.
					reloadConfig();
					saveConfig();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&c&lTitle&e&lAnnouncer&7]&r The config.yml has been reloaded."));


				}else {p.sendMessage(ChatColor.RED + "You don't have permission.");}
			}else {
				reloadConfig();
				saveConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lTitle&e&lAnnouncer&r config.yml has been reloaded."));


			}

		}
		// Because this always returns true, Bukkit never shows the command's registered usage
		// text.
		return true;


	}

}
