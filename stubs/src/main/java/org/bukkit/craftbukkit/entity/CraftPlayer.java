// Stand-in for the server's player: prints and keeps each message it is sent.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;

import net.minecraft.server.EntityPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	public ArrayList<String> messages = new ArrayList<String>();
	private EntityPlayer handle = new EntityPlayer();
	private String name;
	private boolean op;
	private World world;

	public CraftPlayer(String name, boolean op, World world) {
		this.name = name;
		this.op = op;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	/**
	 * Fixed at construction, whereas CraftBukkit reads the server's operator list.
	 */
	public boolean isOp() {
		return op;
	}

	public World getWorld() {
		return world;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
