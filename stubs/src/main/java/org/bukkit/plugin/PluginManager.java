// Stand-in for the Bukkit server API: a plain replacement written from the calls of the IceMan plug-in.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	// Reads plugin.yml (its plain "key: value" lines) from a jar or folder and creates its main class.
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Properties description = new Properties();
		InputStream in = loader.findResource("plugin.yml").openStream();
		try {
			description.load(in);
		} finally {
			in.close();
		}
		Plugin plugin = (Plugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugins.put(description.getProperty("name"), plugin);
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored here. Bukkit ties the handlers to it.
		listeners.add(listener);
	}

	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						// A handler that throws stops the event here. Bukkit logs the failure and
						// goes on to the other handlers.
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
