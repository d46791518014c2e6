// Stand-in for WorldEdit's region, as a cuboid: every block between two corners.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.BlockVector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Always a cuboid, unlike WorldEdit, whose Region is an interface with polygonal and other
 * implementations.
 */
public class Region implements Iterable<BlockVector> {
	private BlockVector a, b;

	public Region(BlockVector a, BlockVector b) {
		this.a = a;
		this.b = b;
	}

	public int getLength() {
		return Math.abs(a.getBlockZ() - b.getBlockZ()) + 1;
	}

	public Iterator<BlockVector> iterator() {
		ArrayList<BlockVector> blocks = new ArrayList<BlockVector>();
		for (int x = Math.min(a.getBlockX(), b.getBlockX()); x <= Math.max(a.getBlockX(), b.getBlockX()); x++)
			for (int y = Math.min(a.getBlockY(), b.getBlockY()); y <= Math.max(a.getBlockY(), b.getBlockY()); y++)
				for (int z = Math.min(a.getBlockZ(), b.getBlockZ()); z <= Math.max(a.getBlockZ(), b.getBlockZ()); z++)
					blocks.add(new BlockVector(x, y, z));
		return blocks.iterator();
	}
}
