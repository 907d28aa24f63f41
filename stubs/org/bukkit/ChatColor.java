// Stand-in for Bukkit's ChatColor: the section sign starts a colour or format code.
package org.bukkit;

public class ChatColor {
	public static final String RED = "\u00a7c";
	public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7"); }
}
