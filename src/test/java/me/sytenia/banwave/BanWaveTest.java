/*
 * Tests the BanWave plugin through console lines typed into a server that loads the plugin.yml on
 * the test class path, with the plugin's data folder inside a fresh temporary folder. run() starts
 * that server on first use and returns what the given lines printed; stop() disables the plugin
 * and cancels its scheduled tasks after each test. Setting server to null makes the next run()
 * load a new server over the same folder, so a test can check what outlives a stop.
 */
package me.sytenia.banwave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Each test starts the stand-in server on the class path's plugin.yml and types console lines.
public class BanWaveTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Shared by every run(): reset at each call, but timedWave reads it without a reset while the
	 * timer thread writes to it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// gives what the lines printed
	private String run(String... lines) throws Exception
	{
		System.setOut(new PrintStream(out, true));
		// Null at a test's first run and after a test sets it to null, which loads a second server
		// over the same folder.
		if (server == null)
		{
			server = new Server();
			server.load(folder.getRoot(), getClass().getClassLoader());
		}
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString();
	}

	private File file(String name)
	{
		return new File(folder.getRoot(), "BanWave/" + name);
	}

	@After
	public void stop()
	{
		server.run("stop");
	}

	@Test
	public void enable() throws Exception
	{
		run();
		assertEquals("Ban List: {}\nServer Name: A Minecraft Server\nWave timer: 864000\nGlobal Message: true\n",
				new String(Files.readAllBytes(file("config.yml").toPath())));
		assertTrue(file("RESET.FILE").exists());
		// After "stop", a new server over the same folder must still list Steve, so the ban list
		// has to outlive the stop on disk.
		run("banwave add Steve", "stop");
		server = null;
		assertTrue(run("banwavelist").startsWith("[Steve]"));
		// a deleted config.yml gets the defaults again
		run("stop");
		file("config.yml").delete();
		server = null;
		assertTrue(run("wave").contains("No body"));
	}

	@Test
	public void addAndList() throws Exception
	{
		assertTrue(run("banwave add Steve").contains("Steve has been added"));
		assertTrue(run("banwave add Steve").contains("already part of the ban list"));
		assertEquals("/banwave add|remove <player>\n", run("banwave add"));
		assertTrue(run("banwave add Alex", "banwavelist").endsWith("[Steve, Alex]\n"));
	}

	@Test
	public void remove() throws Exception
	{
		run("banwave add Steve");
		assertTrue(run("banwave remove Steve").contains("has been removed"));
		assertTrue(run("banwavelist").startsWith("[]"));
		assertTrue(run("banwave remove Steve").contains("Is not on the ban list!"));
	}

	@Test
	public void wave() throws Exception
	{
		assertTrue(run("wave").contains("No body to ban!"));
		// Steve is online, Alex joined and quit, and Ghost never joined; three bans are expected,
		// but only Steve can be kicked.
		String wave = run("join Steve", "join Alex", "quit Alex", "banwave add Steve", "banwave add Alex", "banwave add Ghost", "wave");
		assertTrue(wave.contains("3 players banned") && wave.contains("Steve was kicked"));
		assertEquals("Steve is banned: Ban wave\nAlex is banned: Ban wave\n[Ghost]\n", run("join Steve", "join Alex", "banwavelist"));
	}

	@Test
	public void onlyAdmins() throws Exception
	{
		// A Player's hasPermission is always false here, so the add must be refused and the list
		// stays empty.
		run("join Steve", "as Steve banwave add X");
		assertTrue(run("banwavelist").startsWith("[]"));
	}

	@Test
	public void timedWave() throws Exception
	{
		folder.newFolder("BanWave");
		// Written before the first run, so the plugin starts with Steve listed and a timer of 1.
		Files.write(file("config.yml").toPath(), "Ban List: [Steve]\nWave timer: 1\n".getBytes());
		file("RESET.FILE").createNewFile();
		run("join Steve");
		// Waits at most 80 × 100 ms = 8 s for the scheduled wave to kick Steve, polling output the
		// timer thread prints.
		for (int i = 0; i < 80 && !out.toString().contains("kicked"); i++)
			Thread.sleep(100);
		assertTrue(run("join Steve", "banwavelist").startsWith("Steve is banned: Ban wave\n[]"));
	}
}
