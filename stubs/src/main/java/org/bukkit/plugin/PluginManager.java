// Stand-in for the server's plugin manager: loads plugins through their plugin.yml and hands events
// to the @EventHandler methods of the listeners registered.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private Server server;
	private HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();
	private ArrayList<Listener> listeners = new ArrayList<Listener>();

	public PluginManager(Server server) {
		this.server = server;
	}

	// plugin.yml's plain "key: value" lines read as properties.
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Properties yml = new Properties();
		yml.load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).newInstance();
		plugins.put(yml.getProperty("name"), plugin);
		// Enables the plugin at once, while Bukkit's loadPlugin leaves enabling to enablePlugin.
		plugin.initialize(server);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Ignores priorities and ignoreCancelled, unlike Bukkit; handler exceptions propagate instead
	 * of being logged.
	 */
	public void callEvent(PlayerCommandPreprocessEvent event) throws Exception {
		for (Listener l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
	}
}
