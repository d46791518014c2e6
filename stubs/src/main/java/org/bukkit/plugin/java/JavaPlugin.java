// Stand-in for the server API's plugin base class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private boolean enabled = false;

	public Server getServer() {
		return server;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void onEnable() {
	}

	/**
	 * Called by the plugin manager once the plugin is loaded.
	 */
	public final void initialize(Server server) {
		this.server = server;
		enabled = true;
		onEnable();
	}
}
