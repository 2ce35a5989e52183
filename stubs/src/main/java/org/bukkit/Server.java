// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/**
	 * Bukkit's Server has no such list; it gives recipes through recipeIterator.
	 */
	public List<ShapedRecipe> getRecipes() {
		return recipes;
	}

	// The host: loads and enables each plug-in jar named, reads the console until "stop", then disables them.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		List<Plugin> plugins = new ArrayList<Plugin>();
		for (String arg : args) {
			plugins.add(server.getPluginManager().loadPlugin(new File(arg)));
		}
		for (Plugin plugin : plugins) {
			server.getPluginManager().enablePlugin(plugin);
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line = console.readLine();
		while (line != null && !line.trim().equals("stop")) {
			line = console.readLine();
		}
		for (Plugin plugin : plugins) {
			server.getPluginManager().disablePlugin(plugin);
		}
	}
}
