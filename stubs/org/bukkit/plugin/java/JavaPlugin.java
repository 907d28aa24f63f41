// Stand-in for Bukkit's JavaPlugin: config.yml is read and written with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File file;
	Config config;
	public void start(File file) { this.file = file; reloadConfig(); onEnable(); }
	public Bukkit getServer() { return new Bukkit(); }
	public Config getConfig() { return config; }
	public void reloadConfig() {
		config = new Config();
		try { if (file.exists()) config.putAll(new Yaml().load(Files.readString(file.toPath()))); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public void saveConfig() {
		file.getParentFile().mkdirs();
		try { Files.writeString(file.toPath(), new Yaml().dumpAsMap(config)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public static class Config extends LinkedHashMap<String, Object> {
		public Config options() { return this; }
		public void copyDefaults(boolean copy) { if (copy) new Yaml().<Map<String, Object>>load(JavaPlugin.class.getResourceAsStream("/config.yml")).forEach(this::putIfAbsent); }
		/**
		 * A missing key gives false here unless copyDefaults(true) ran, whereas Bukkit's
		 * getBoolean falls back to the plug-in's bundled config.yml defaults.
		 */
		public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	}
}
