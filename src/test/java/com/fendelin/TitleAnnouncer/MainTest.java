/*
 * Drives the plug-in end to end: each test writes a config file under plugins/TitleAnnouncer,
 * feeds console lines to the stub server through System.in and compares everything printed with
 * the expected text.
 */
package com.fendelin.TitleAnnouncer;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	Path config = Path.of("plugins/TitleAnnouncer/config.yml");

	String run(String yaml, String lines) throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, yaml);
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		return out.toString();
	}

	@Test
	public void loginTitles() throws Exception {
		assertEquals("A sees: §6Welcome | §eA\n", run("{}", "join A"));
		// After a run on an empty map, the saved config must equal the bundled default config.yml
		// text exactly.
		assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(config));
		// First joins show title 1 and then first-time title 2 to everyone online, but A's rejoin
		// counts as played before, so only title 1 appears.
		assertEquals("A sees: 1 | A\nA sees: 2 | A\nA sees: 1 | B\nB sees: 1 | B\nA sees: 2 | B\nB sees: 2 | B\nA sees: 1 | A\nB sees: 1 | A\n", run("LoginMessage: 1,%player%\nAnnounceToAll: true\nLoginMessageFirstTimeEnabled: true\nLoginMessageFirstTime: 2,%player%", "join A\njoin B\njoin A"));
	}

	@Test
	public void announce() throws Exception {
		String usage = "§cCorrect usage: /announce THE TITLE, THE UNDERTITLE\n";
		// A lacks TitleAnnouncer.Use, so its last announce prints nothing, while B's two announces
		// without a comma get the usage message.
		assertEquals("A sees: §aX |  Y\nB sees: §aX |  Y\n" + usage + "A sees: X |  Y \nB sees: X |  Y \nB reads: " + usage + "B reads: " + usage, run("LoginMessageEnabled: false", "join A\njoin B TitleAnnouncer.Use\nconsole announce &aX, Y\nconsole announce X\nB announce X, Y\nB announce X\nB announce X Y\nA announce X, Y"));
	}

	@Test
	public void reload() throws Exception {
		assertEquals("A reads: §cYou don't have permission.\n§c§lTitle§e§lAnnouncer§r config.yml has been reloaded.\n", run("LoginMessageEnabled: false", "join A\nA TAReload\nconsole TAReload"));
	}
}
