// Stand-in for the server's biome: the plugin only asks whether there is one.
package net.minecraft.server;

public class BiomeBase {
}
