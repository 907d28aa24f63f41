// Stand-in for the Minecraft server: starts the plug-in named in plugin.yml and reads console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Map<String, Player> players;
	static Listener listener;
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * Only the last registered listener is kept, unlike Bukkit's PluginManager, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { Bukkit.listener = listener; }

	public static void main(String[] args) throws Exception {
		players = new LinkedHashMap<>();
		Map<String, String> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		plugin.start(new File("plugins/" + yml.get("name") + "/config.yml"));
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] words = console.nextLine().split(" ");
			if (words[0].equals("join")) {
				Player player = new Player(words[1], List.of(words).subList(2, words.length), players.containsKey(words[1]));
				players.put(words[1], player);
				for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
			} else {
				CommandSender sender = players.containsKey(words[0]) ? players.get(words[0]) : System.out::println;
				plugin.onCommand(sender, new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
