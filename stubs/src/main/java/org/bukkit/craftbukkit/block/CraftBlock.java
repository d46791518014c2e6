// Stand-in for the server's block: it maps each biome name to a server biome, but the older ones.
package org.bukkit.craftbukkit.block;

import java.util.EnumSet;

import net.minecraft.server.BiomeBase;

import org.bukkit.block.Biome;

public class CraftBlock {
	private static EnumSet<Biome> unmapped = EnumSet.range(Biome.RAINFOREST, Biome.ICE_DESERT);

	public static BiomeBase biomeToBiomeBase(Biome b) {
		return b == null || unmapped.contains(b) ? null : new BiomeBase();
	}
}
