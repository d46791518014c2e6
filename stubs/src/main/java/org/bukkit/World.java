// Stand-in for a server world: a biome for each x/z column, PLAINS at first, and its chunks, of
// which those near spawn start loaded.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.CraftChunk;

public class World {
	private HashMap<String, Biome> biomes = new HashMap<String, Biome>();
	private HashMap<String, CraftChunk> chunks = new HashMap<String, CraftChunk>();

	public Chunk getChunkAt(int x, int z) {
		String key = x + "," + z;
		if (!chunks.containsKey(key))
			chunks.put(key, new CraftChunk(this, x, z, Math.abs(x) <= 1 && Math.abs(z) <= 1));
		return chunks.get(key);
	}

	public Biome getBiome(int x, int z) {
		Biome b = biomes.get(x + "," + z);
		return b == null ? Biome.PLAINS : b;
	}

	public void setBiome(int x, int z, Biome b) {
		biomes.put(x + "," + z, b);
	}
}
