package me.sytenia.banwave;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BanWaveMain extends JavaPlugin implements Listener
{
    public void onEnable()
    {
		//This will be displayed in console when the plugin is enabled
        this.getLogger().info("BanWave Enabled!");
        try 
        {
            //Save the config, then add the defaults to it
            saveConfig();
            // This first save creates the data folder, which the marker file inside it needs.
            setupConfig(this.getConfig());
            // This makes the next save write the registered defaults into the file.
            getConfig().options().copyDefaults(true);
            saveConfig();
        }
        catch (Exception e) 
        {
            //Output exception
            e.printStackTrace();
        }
        //Start timer
        timer();
    }

	public void onDisable() 
	{
		//This will be displayed in console when plugin is disabled
		this.getLogger().info("BanWave disabled!");
		saveConfig();
	}
	
	//The timer that runs and bans those needing
	public void timer()
	{
		// The period is in ticks, 20 per second, read once at enable: the default 864000 seconds
		// gives 17280000 ticks. The first wave comes after 100 ticks, about 5 seconds.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable()
		{
			public void run()
			{
				//The start of the ban wave
				Bukkit.getServer().broadcastMessage(ChatColor.GREEN + "Ban wave initiated!");
				int count = 0;

				//This loops through all online players
				for (Player p : Bukkit.getOnlinePlayers())
				{
					//Checks if the player's name is in the ban list
					if (getConfig().getStringList("Ban List").contains(p.getName()) )
					{	
						//Checks if the server admin wants end of ban wave messages
						if (getConfig().getString("Global Message").equalsIgnoreCase("true"))
						{
							//This is the output of amount of bans
							count = getConfig().getList("Ban List").size();
							getServer().broadcastMessage(ChatColor.RED + "-------(" + getConfig().get("Server Name") + ")-------");
							getServer().broadcastMessage(ChatColor.RED + "" + count + " players banned by the ban wave!");
						}
						//makes var for list
						List<String> list = getConfig().getStringList("Ban List");
						//ban player
						Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(),"Ban wave", null, null);
						//Kick the player from the server
						p.kickPlayer(ChatColor.RED + "Banned: Ban wave.");
						//Remove player from the ban list
						list.remove(p.getName());
						// The list is read again for every player, so each removal is written back
						// before the next player is checked.
						getConfig().set("Ban List", list);
						//save config
						saveConfig();
					}
				}
			}
			//the time between ban wave (in seconds)
		}, 100, this.getConfig().getInt("Wave timer") *20);
	}
	
	//sets up config
	private void setupConfig(FileConfiguration config) throws IOException 
	{
		// The empty list is made only while RESET.FILE is missing; the defaults, at every enable,
		// fill a deleted config.yml again.
		if(!new File(getDataFolder(), "RESET.FILE").exists()) 
		{
			new File(getDataFolder(), "RESET.FILE").createNewFile();
			
			config.createSection("Ban List");
		}
		getConfig().addDefault("Server Name", "A Minecraft Server");
		getConfig().addDefault("Wave timer", 10*24*60*60); // 10*24*60*60 = 10 days = 864000
		getConfig().addDefault("Global Message", true);
	}
	    
	//when the command is exectured run this code - so it makes so if you do /banwave then this runs
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{

		if(cmd.getName().equalsIgnoreCase("banwave"))
		{	
			if(sender.hasPermission("banwave.admin"))
			{
				//if the first argument is add then this runs - should be: /banwave add -playername-
				if(args.length == 2 && args[0].equalsIgnoreCase("add"))
				{
					//Gets the current ban list
					List<String> list = getConfig().getStringList("Ban List");
					//if the name is in the ban list then, this says so 'is already in ban list'
					if(list.contains(args[1]))
					{
						sender.sendMessage(ChatColor.RED + "Player is already part of the ban list!");
					}
					else
					{
						//if name isn't in the ban list then it adds it and says 'is added to ban list'
						list.add(args[1]);
						this.getConfig().set("Ban List", list);
						sender.sendMessage(ChatColor.GREEN + args[1] + " has been added to the ban list and will be banned next ban wave!");
						saveConfig();
					}
					
				}
				//if the first argument is remove then this runs
				else if (args.length == 2 && args[0].equalsIgnoreCase("remove") && sender.hasPermission("banwave.admin"))
				{
					List<String> list = getConfig().getStringList("Ban List");
					//this is a check if the name is in the list so you can remove it
					if(!list.contains(args[1]))
					{
						sender.sendMessage(ChatColor.RED + "Is not on the ban list! Make sure the name is spelled right!");
					}
					else
					{
						//if it is in the list it removes them and says '~ has been removed'
						list.remove(args[1]);
						this.getConfig().set("Ban List", list);
						sender.sendMessage(ChatColor.GREEN + args[1] + " has been removed from the ban wave!");
						saveConfig();
					}		
				}
				// Returning false makes Bukkit send the command's usage text.
				else
					return false;
			}		
		}
		//when the command /wave is executed then this code runs - this is what triggers the ban wave to start early!
		if (cmd.getName().equalsIgnoreCase("wave") && sender.hasPermission("banwave.admin"))
		{
			// The count covers every listed name, including names that are not online or have
			// never joined.
			int count = 0;
			//the same code from the one before
			if (getConfig().getString("Global Message").equalsIgnoreCase("true"))
			{	
				// getList gives null until the key holds a list. The section made at setup is not
				// a list, so before the first add this reports nobody to ban.
				if(getConfig().getList("Ban List") != null)
				{
					//the same code from the one before
					count = getConfig().getList("Ban List").size();
					getServer().broadcastMessage(ChatColor.RED + "----------(" + this.getConfig().get("Server Name") + ")----------");
					getServer().broadcastMessage(ChatColor.RED + "" + count + " players banned by the ban wave!");
				}
				else
				{
					//if there is no one in the ban list to ban then this message will be sent 
					sender.sendMessage(ChatColor.RED + "No body to ban!");
				}
			}
			//the same code from the one before this, banning online players
			for (Player p : Bukkit.getOnlinePlayers())
			{
				// Online players are banned and taken off the list first, so the offline pass
				// below does not ban them again.
				if (getConfig().getStringList("Ban List").contains(p.getName()))
				{	
					List<String> list = getConfig().getStringList("Ban List");
					Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(),"Ban wave", null, null);
					p.kickPlayer(ChatColor.RED + "Banned: Ban wave!");
					list.remove(p.getName());
					getConfig().set("Ban List", list);
					saveConfig();
				}	
			}
			//the same code from the one before this, but this bans offline players
			for (OfflinePlayer pOff : Bukkit.getOfflinePlayers())
			{	
				// Only players who have joined before are checked. Names match exactly, case
				// included.
				if (pOff.hasPlayedBefore())
				{
					if (getConfig().getStringList("Ban List").contains(pOff.getName()))
					{
						List<String> list = getConfig().getStringList("Ban List");
						Bukkit.getBanList(BanList.Type.NAME).addBan(pOff.getName(),"Ban wave", null, null);
						list.remove(pOff.getName());	
						getConfig().set("Ban List", list);
						saveConfig();
					}
				}	
			}
			//sends message saying that its completed
			sender.sendMessage(ChatColor.GREEN + "Ban wave succesfully completed!");
		}
		
		//this is the ban wave list - /banwavelist
		if (cmd.getName().equalsIgnoreCase("banwavelist") && sender.hasPermission("banwave.admin"))
		{
			//makes a new list string
			List<String> banList = new ArrayList<String>();
			//copies every name from the ban list
			for (String s: getConfig().getStringList("Ban List"))
				banList.add(s);
			// The list prints as "[a, b]".
			sender.sendMessage(banList.toString());
		}
		return true;
	}
}
