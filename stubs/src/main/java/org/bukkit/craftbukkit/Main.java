// Stand-in for the server's start: loads the plugins named (jars or classes folders), then hands
// each line typed to the listeners as the command of a player, an operator with -Dop=true.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args)
			server.getPluginManager().loadPlugin(new File(arg));
		CraftPlayer player = new CraftPlayer("Player", Boolean.getBoolean("op"), new World());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled())
				player.sendMessage("Unknown command.");
		}
	}
}
