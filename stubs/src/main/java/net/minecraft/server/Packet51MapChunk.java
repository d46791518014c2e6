// Stand-in for the chunk packet: it carries how many of the chunk's 16x16 columns have each biome.
package net.minecraft.server;

import java.util.EnumMap;

import org.bukkit.block.Biome;

public class Packet51MapChunk {
	private String text;

	public Packet51MapChunk(Chunk chunk, boolean full, int sections) {
		EnumMap<Biome, Integer> counts = new EnumMap<Biome, Integer>(Biome.class);
		for (int x = chunk.x * 16; x < chunk.x * 16 + 16; x++)
			for (int z = chunk.z * 16; z < chunk.z * 16 + 16; z++) {
				Biome b = chunk.world.getBiome(x, z);
				counts.put(b, counts.containsKey(b) ? counts.get(b) + 1 : 1);
			}
		text = "chunk " + chunk.x + "," + chunk.z + " biomes " + counts;
	}

	public String toString() {
		return text;
	}
}
