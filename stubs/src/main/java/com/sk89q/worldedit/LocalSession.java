// Stand-in for WorldEdit's session: the corners a player set and the world he set them in.
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;

import org.bukkit.World;

public class LocalSession {
	public World world;
	public BlockVector pos1, pos2;

	public World getSelectionWorld() {
		return world;
	}

	public Region getSelection(World world) throws IncompleteRegionException {
		if (pos1 == null || pos2 == null)
			throw new IncompleteRegionException();
		return new Region(pos1, pos2);
	}
}
