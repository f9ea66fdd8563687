// Stand-in for Bukkit's JavaPlugin and for the server that loads it.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where a separate server loads the plugin, this stub is its own server: main
 * instantiates plugin.yml's main class, enables it, runs the arguments as one console command,
 * then disables it.
 */
public abstract class JavaPlugin {
	public static class YamlFile extends HashMap<String, Object> {
		YamlFile(String name) {
			putAll(new Yaml().<Map<String, Object>>load(JavaPlugin.class.getResourceAsStream(name)));
		}

		public List<String> getStringList(String path) {
			return (List<String>) getOrDefault(path, new ArrayList<String>());
		}

		public String getFullName() {
			return get("name") + " v" + get("version");
		}
	}

	static YamlFile description = new YamlFile("/plugin.yml");
	YamlFile config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public YamlFile getDescription() {
		return description;
	}

	public void saveDefaultConfig() {
		config = new YamlFile("/config.yml");
	}

	public YamlFile getConfig() {
		return config;
	}

	public Logger getLogger() {
		return Logger.getLogger((String) description.get("name"));
	}

	public JavaPlugin getServer() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return System.out::println;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Map<String, Map<String, Object>> commands = (Map) description.get("commands");
		if (commands.containsKey(words[0])) {
			if (!onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage((String) commands.get(words[0]).get("usage"));
			}
			return true;
		}
		if (words[0].equals("say")) {
			System.out.println("[Server]" + line.substring(3));
			return true;
		}
		return false;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		plugin.dispatchCommand(plugin.getConsoleSender(), String.join(" ", args));
		plugin.onDisable();
	}
}
