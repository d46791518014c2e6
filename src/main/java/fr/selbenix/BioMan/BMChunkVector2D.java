/*
 * Pairs a chunk with the player who ran the command, so the chunk can be loaded before biome edits
 * and afterwards either unloaded again or resent to that player's client. checkChunkLoaded has to
 * run first, because it records whether the chunk was already loaded; restoreChunkLoaded acts on
 * that flag.
 */
package fr.selbenix.BioMan;

import com.sk89q.worldedit.Vector2D;

import net.minecraft.server.Packet51MapChunk;

import org.bukkit.Chunk;
import org.bukkit.craftbukkit.CraftChunk;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BMChunkVector2D extends Vector2D {
	/**
	 * Starts true, so calling restoreChunkLoaded without a prior check resends a loaded chunk and
	 * never unloads it.
	 */
	private boolean wasLoaded = true;
	private Chunk chunk;
	private Player player;
	
	public BMChunkVector2D(Chunk c, Player player) {
		super(c.getX(), c.getZ());
		this.chunk = c;
		this.player = player;
	}

	public void checkChunkLoaded(){
		if(!chunk.isLoaded()){
			wasLoaded=false;
			chunk.load();
		}else{
			wasLoaded=true;
		}
	}
	
	public void restoreChunkLoaded(){
		// Only chunks this wrapper loaded itself are unloaded; chunks that were already loaded get
		// the packet instead.
		if(!wasLoaded && chunk.isLoaded()){
			chunk.unload();
		}else if(chunk.isLoaded()){
			//This is the only functionnal method to update the biome on the commandsender's client :
			String commentaryForDecompilators="This is the only functionnal method to update..";
			commentaryForDecompilators.concat(".. the biome on the commandsender's client :");
			((CraftPlayer)player).getHandle().netServerHandler.sendPacket(new Packet51MapChunk(((CraftChunk)chunk).getHandle(),true,0));
		}
	}

}
