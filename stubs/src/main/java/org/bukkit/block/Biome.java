// Stand-in for the server API's biome names of that era: the older names first, which the server
// has no biome for, then the server's biomes.
package org.bukkit.block;

public enum Biome {
	RAINFOREST, SEASONAL_FOREST, SAVANNA, SHRUBLAND, TUNDRA, ICE_DESERT,
	OCEAN, PLAINS, DESERT, EXTREME_HILLS, FOREST, TAIGA, SWAMPLAND, RIVER, HELL, SKY, FROZEN_OCEAN,
	FROZEN_RIVER, ICE_PLAINS, ICE_MOUNTAINS, MUSHROOM_ISLAND, MUSHROOM_SHORE, BEACH, DESERT_HILLS,
	FOREST_HILLS, TAIGA_HILLS, SMALL_MOUNTAINS, JUNGLE, JUNGLE_HILLS
}
