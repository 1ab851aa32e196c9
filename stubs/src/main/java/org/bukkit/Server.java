// Stand-in for a Minecraft server and its Bukkit API: loads plugins/*.jar and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	final Map<String, Player> online = new LinkedHashMap<>();
	// every player who has joined since the start
	final Map<String, Player> known = new LinkedHashMap<>();
	final BanList bans = new BanList();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();

	public Server()
	{
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		File folder = new File("plugins");
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(folder, new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// the end of input stops the server too
		for (String line = ""; !line.equals("stop"); server.run(line))
			line = Objects.toString(in.readLine(), "stop");
	}

	// loads the plugin whose plugin.yml the loader holds, with its data folder in the given folder
	public void load(File folder, ClassLoader loader) throws Exception
	{
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init((String) yml.get("name"), new File(folder, (String) yml.get("name")));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
		for (String command : commands.keySet())
		{
			owners.put(command, plugin);
			usages.put(command, commands.get(command).get("usage"));
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public synchronized void run(String line)
	{
		String[] words = line.split(" +");
		if (words[0].equals("join") && bans.reasons.containsKey(words[1]))
			System.out.println(words[1] + " is banned: " + bans.reasons.get(words[1]));
		else if (words[0].equals("join"))
		{
			online.put(words[1], known.computeIfAbsent(words[1], Player::new));
			System.out.println(words[1] + " joined the game");
		}
		else if (words[0].equals("quit"))
		{
			online.remove(words[1]);
			System.out.println(words[1] + " left the game");
		}
		else if (words[0].equals("as"))
			command(online.get(words[1]), Arrays.copyOfRange(words, 2, words.length));
		else if (words[0].equals("stop"))
		{
			for (JavaPlugin plugin : plugins)
				plugin.onDisable();
			scheduler.cancelTasks();
		}
		else
			command(new CommandSender(), words);
	}

	/**
	 * Calls onCommand without checking any permission set in plugin.yml, unlike Bukkit, which
	 * tests the command's permission first.
	 */
	private void command(CommandSender sender, String[] words)
	{
		JavaPlugin plugin = owners.get(words[0]);
		if (plugin == null)
			System.out.println("Unknown command: " + words[0]);
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(usages.get(words[0]));
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	/**
	 * Only prints to standard output and returns nothing, unlike Bukkit, which sends the message
	 * to every online player and returns how many got it.
	 */
	public void broadcastMessage(String message)
	{
		System.out.println(message);
	}
}
