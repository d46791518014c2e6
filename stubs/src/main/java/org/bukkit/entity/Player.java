// Stand-in for the server API's player.
package org.bukkit.entity;

import org.bukkit.World;

public interface Player {
	String getName();

	boolean isOp();

	World getWorld();

	void sendMessage(String message);
}
