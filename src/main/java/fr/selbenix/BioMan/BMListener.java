/*
 * Intercepts chat messages starting with /bm, //bm, /bioman or //bioman and handles them here: it
 * sets the biome of each column in the player's WorldEdit selection, replaces one biome with
 * another there, or undoes the last change. A request passes checks in order: WorldEdit present,
 * permission, selection, arguments. Before editing, the affected chunks are loaded and their prior
 * state recorded; afterwards they are unloaded or resent to the player. The edited columns, each
 * holding the biome it had before, are stored on the plugin under the player's name for undo.
 */
package fr.selbenix.BioMan;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.Region;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;

public class BMListener implements Listener {
	private BMPlugin plugin = BMPlugin.plugin;

    @EventHandler
    public void onPlayerCommandPreprocess(final PlayerCommandPreprocessEvent e) {

    	// Splitting on single spaces means "/bm  desert" yields an empty second token, which falls
    	// into the usage message below.
    	String[] args = e.getMessage().split(" ");
    	String cmd = args[0].toLowerCase();
    	if(cmd.equals("/bm") || cmd.equals("//bm") || cmd.equals("/bioman") || cmd.equals("//bioman")){
    		// Cancelling stops the server from also handling the message as an ordinary command.
    		e.setCancelled(true);
    		final Player p = e.getPlayer();
    		
    		//Check if WorldEdit is installed :
    		if(!plugin.WEhooked || plugin.WEplugin==null || !plugin.WEplugin.isEnabled()){
	    		Plugin plug = plugin.getServer().getPluginManager().getPlugin("WorldEdit");
	    		if (plug==null || !plug.isEnabled()) {
	    			p.sendMessage(ChatColor.RED+plugin.prefix+"WorldEdit is not activated/installed !");
	    			return;
	    		}
	    		plugin.WEplugin = (WorldEditPlugin) plug;
    		}
    		
    		//Check permissions :
    		if(!p.isOp() && !plugin.WEplugin.getPermissionsResolver().hasPermission(p.getName(), "bioman.command")){
    			p.sendMessage(ChatColor.RED+plugin.prefix+"You don't have permissions to perform this command !");
    			return;
    		}
    		
    		//Check selection :
    		LocalSession sess = plugin.WEplugin.getSession(p);
    		Region r = null;
    		try {
    			// An incomplete selection throws IncompleteRegionException and leaves the region
    			// null.
    			r = sess.getSelection(sess.getSelectionWorld());
			} catch (IncompleteRegionException e1) {
				//selection du player pas valide
				r = null;
			}
    		
    		// Undo works on stored columns, so it alone is allowed without a valid selection.
    		if((r==null || r.getLength()<=0) && !(args.length>1 && args[1].equalsIgnoreCase("undo"))){
    			p.sendMessage(ChatColor.RED+plugin.prefix+"Your selection is not valid.");
    			return;
    		}
    		
    		
    		//Check if command is valid :
    		if(args.length==1 || args[1].replace(" ", "").equals("")){
    			p.sendMessage(ChatColor.RED+plugin.prefix+cmd+" <BIOME|undo>");
    			p.sendMessage(ChatColor.RED+plugin.prefix+"or : "+cmd+" replace <BIOME1> <BIOME2>");
    			sendBiomeList(p);
    			return;
    		}
    		
    		
    		if(args[1].equalsIgnoreCase("undo")){
    			HashSet<BMBlockVector2D> lastChange = plugin.getLastPlayerChange(p.getName());
    			if(lastChange!=null){
    				HashSet<BMChunkVector2D> hsChunks = new HashSet<BMChunkVector2D>();
    				for (BMBlockVector2D v : lastChange) {
    					// Shifting right by 4 turns a block coordinate into a chunk coordinate:
    					// 17>>4 is 1 and -1>>4 is -1.
    					hsChunks.add(new BMChunkVector2D(v.getWorld().getChunkAt(v.getBlockX()>>4,v.getBlockZ()>>4),p));
    				}
					checkAllChunksLoaded(hsChunks);
					// Each column swaps biomes: the current one is saved into the vector and the
					// stored one is written, so the set now holds what undo replaced and storing
					// it again makes the next undo a redo.
					for (BMBlockVector2D v : lastChange) {
    					Biome before = v.getBiome();
    					try {
    						v.setBiome(v.getWorld().getBiome(v.getBlockX(), v.getBlockZ()));
    					}catch(Exception e1){}
    					v.getWorld().setBiome(v.getBlockX(), v.getBlockZ(),before);
    				}
					restoreAllChunksLoaded(hsChunks);
    				plugin.setLastPlayerChange(p.getName(), lastChange);
					p.sendMessage(ChatColor.GREEN+plugin.prefix+"Cancelling last operation : OK");
					p.sendMessage(ChatColor.AQUA+plugin.prefix+"Warning : The next undo will redo the last command, not the previous.");
					return;
				}else{
					p.sendMessage(ChatColor.RED+plugin.prefix+"No changes recently stored");
					return;
				}
    		}else{
    			Biome b=null;
    			Biome bFrom=null;
    			if(args[1].equalsIgnoreCase("replace")){
    				if (args.length<4) {
    					p.sendMessage(ChatColor.RED + plugin.prefix + cmd + " replace <BIOME1> <BIOME2>");
    					sendBiomeList(p);
						return;
					}
    				// In the replace form the third token is the source biome and the fourth the
    				// target.
    				bFrom=getBiome(args[2]);
    				b=getBiome(args[3]);
    				if(bFrom==null || CraftBlock.biomeToBiomeBase(b)==null){
    	    			p.sendMessage(ChatColor.RED+plugin.prefix+"Wrong type of biomeTo !");
    	    			sendBiomeList(p);
    	    			return;
    	    		}
    			}else{
    				b=getBiome(args[1]);
    			}
    			
    			// Biomes with no server-side base are rejected, the same filter sendBiomeList
    			// applies.
    			if(b==null || CraftBlock.biomeToBiomeBase(b)==null){
	    			p.sendMessage(ChatColor.RED+plugin.prefix+"Wrong type of biome !");
	    			sendBiomeList(p);
	    			return;
	    		}
    			HashSet<BMBlockVector2D> hs = new HashSet<BMBlockVector2D>();
    			HashSet<BMChunkVector2D> hsChunks = new HashSet<BMChunkVector2D>();
				// Iterating the region yields every block, so each column is visited once per
				// layer of the selection's height.
				for (BlockVector bv : r) {
					hs.add(new BMBlockVector2D(bv.getBlockX(),bv.getBlockZ(),sess.getSelectionWorld()));
					hsChunks.add(new BMChunkVector2D(sess.getSelectionWorld().getChunkAt(bv.getBlockX()>>4,bv.getBlockZ()>>4),p));
				}
				
				if(hs.size()>0){
					// Counts only columns whose biome actually differed, e.g. setting DESERT on a
					// column already DESERT adds nothing.
					int nbBlocks=0;
					checkAllChunksLoaded(hsChunks);
					for (BMBlockVector2D v : hs) {
						try {
							v.setBiome(v.getWorld().getBiome(v.getBlockX(), v.getBlockZ()));
						}catch(Exception e1){}
						// bFrom is null for the plain form, so every column is set; in replace
						// mode non-matching columns are skipped.
						if(bFrom==null || bFrom.equals(v.getBiome())){
							v.getWorld().setBiome(v.getBlockX(), v.getBlockZ(),b);
							if(!b.equals(v.getBiome()))
								nbBlocks++;
						}
					}
					restoreAllChunksLoaded(hsChunks);
					// In replace mode skipped columns are stored too, with their current biome, so
					// undo rewrites the same value there.
					plugin.setLastPlayerChange(p.getName(), hs);
					p.sendMessage(ChatColor.GREEN+plugin.prefix+nbBlocks+" coordinate"+(nbBlocks>1?"s":"")+" changed in "+b.name()+".");
					p.sendMessage(ChatColor.AQUA+plugin.prefix+"You can undo the command by typing : "+cmd+" undo");
				}else{
					p.sendMessage(ChatColor.RED+plugin.prefix+"Your selection is not valid.");
					return;
				}
    		}
    		
    	}
    }
    

    /**
     * An exact case-insensitive name wins first; otherwise the first biome, in enum order, whose
     * name contains the text is returned, so a partial name like "jung" still resolves.
     */
    private Biome getBiome(String s){
		for(Biome b:Biome.values()){
			if(b.name().equalsIgnoreCase(s))
				return b;
		}

		for(Biome b:Biome.values()){
			if(b.name().toLowerCase().contains(s.toLowerCase()))
				return b;
		}
		return null;
    }
    
    private void sendBiomeList(Player p){
		String message=ChatColor.AQUA+plugin.prefix+"List of all available biomes : ";
    	for(Biome b:Biome.values()){
			if(CraftBlock.biomeToBiomeBase(b)!=null)
				message+=b.name()+", ";
		}
		// Cuts the trailing ", " and ends the list with a period.
		p.sendMessage(message.substring(0,message.length()-2)+".");
    }
    
	/**
	 * Must follow checkAllChunksLoaded on the same set, since each wrapper acts on the flag
	 * recorded there.
	 */
	public void restoreAllChunksLoaded(HashSet<BMChunkVector2D> hsChunks) {
		for(BMChunkVector2D v:hsChunks){
			v.restoreChunkLoaded();
		}
	}

	private void checkAllChunksLoaded(HashSet<BMChunkVector2D> hsChunks) {
		for(BMChunkVector2D v:hsChunks){
			v.checkChunkLoaded();
		}
	}
    
}
