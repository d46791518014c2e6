// Stand-in for the server's chunk: loading and unloading change its state and are printed.
package org.bukkit.craftbukkit;

import org.bukkit.Chunk;
import org.bukkit.World;

public class CraftChunk implements Chunk {
	private World world;
	private int x, z;
	private boolean loaded;

	public CraftChunk(World world, int x, int z, boolean loaded) {
		this.world = world;
		this.x = x;
		this.z = z;
		this.loaded = loaded;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void load() {
		loaded = true;
		System.out.println("[Server] chunk " + x + "," + z + " loaded");
	}

	public void unload() {
		loaded = false;
		System.out.println("[Server] chunk " + x + "," + z + " unloaded");
	}

	/**
	 * Makes a new server chunk each call; CraftBukkit returns the world's existing one.
	 */
	public net.minecraft.server.Chunk getHandle() {
		return new net.minecraft.server.Chunk(world, x, z);
	}
}
