/*
 * A Bukkit plugin command that takes a package name, a player name and an optional extra value,
 * then picks one console command at random from the config list under that package name. It fills
 * in placeholders and runs the command as the console. Enabling saves the default config first, so
 * lookups have a file to read.
 */
package com.sellalia.buyrandom;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class BuyRandom extends JavaPlugin {
	/**
	 * Seeded once from the clock and shared by every command call.
	 */
	Random rand = new Random(System.currentTimeMillis());
	/*
	 *  (non-Javadoc)
	 * @see org.bukkit.plugin.java.JavaPlugin#onEnable()
	 */
	@Override
	public void onEnable() {
		saveDefaultConfig();
		this.getLogger().info(getDescription().getFullName() + " has been enabled!"); 
	}

	/*
	 *  (non-Javadoc)
	 * @see org.bukkit.plugin.java.JavaPlugin#onDisable()
	 */
	@Override
	public void onDisable() {
		this.getLogger().info(getDescription().getFullName() + " has been disabled!"); 
	}

	/*
	 *  (non-Javadoc)
	 * @see org.bukkit.plugin.java.JavaPlugin#onCommand(org.bukkit.command.CommandSender, org.bukkit.command.Command, java.lang.String, java.lang.String[])
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		List<String> commands;
		String chosenCommand;
		// Any other argument count returns false, which lets Bukkit show the command's usage.
		if ((args.length >= 2) && (args.length <= 3)) {
			commands = getConfig().getStringList(args[0]);
			// An absent key and an empty list both count as a missing package.
			if (commands.size() < 1) {
				sender.sendMessage(ChatColor.RED + "Package doesn't exist!");
				return true;
			}
			// nextInt(size) picks an index from 0 to size-1; with 3 entries that is 0, 1 or 2.
			chosenCommand = commands.get(rand.nextInt(commands.size()));
			// Both {name} and {player} take the player argument.
			chosenCommand = chosenCommand.replace("{name}", args[1]);
			chosenCommand = chosenCommand.replace("{player}", args[1]);
			// With only two arguments, any {arg} stays in the command as literal text.
			if (args.length == 3) {
				chosenCommand = chosenCommand.replace("{arg}", args[2]);
			}
			// The command runs with console rights, whoever sent it.
			if (getServer().dispatchCommand(getServer().getConsoleSender(),	chosenCommand)) {
				sender.sendMessage("Executed command '" + chosenCommand + "'");
			} else {
				// On failure only the log records it, and the sender gets no message.
				getLogger().severe("Was unable to execute command '" + chosenCommand + "': Command not found!");
			}
			return true;
		} else {
			return false;
		}
	}

}
