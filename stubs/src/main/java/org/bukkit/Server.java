// Stand-in for the host server: it holds the plugin manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private PluginManager pluginManager = new PluginManager(this);

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
