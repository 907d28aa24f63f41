// Stand-in for a Bukkit player: what it is shown is printed.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions, boolean hasPlayedBefore) implements CommandSender {
	public String getName() { return name; }
	/**
	 * Only listed names count; Bukkit also honours ops and defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println(name + " reads: " + message); }
	public void sendTitle(String title, String subtitle) { System.out.println(name + " sees: " + title + " | " + subtitle); }
}
