// Stand-in for the server's own chunk, which the chunk packet reads.
package net.minecraft.server;

import org.bukkit.World;

public class Chunk {
	public World world;
	public int x, z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}
}
