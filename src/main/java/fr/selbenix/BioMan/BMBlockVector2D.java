/*
 * A block column's x/z position with its world and a stored biome, which the listener fills with
 * the biome read before each change so undo can restore it.
 */
package fr.selbenix.BioMan;

import com.sk89q.worldedit.Vector2D;

import org.bukkit.World;
import org.bukkit.block.Biome;

public class BMBlockVector2D extends Vector2D {
	private Biome biome = null;
	private World world = null;
	
	public BMBlockVector2D(int blockX, int blockZ, World w) {
		super(blockX, blockZ);
		this.setWorld(w);
	}

	public Biome getBiome() {
		return biome;
	}

	public void setBiome(Biome biome) {
		this.biome = biome;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}
}
