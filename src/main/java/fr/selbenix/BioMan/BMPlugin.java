/*
 * Plugin entry point that publishes itself in a static field and registers the command listener.
 * It also keeps, per player name, the set of columns from that player's last biome edit, replacing
 * any earlier set so only the latest one is kept.
 */
package fr.selbenix.BioMan;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BMPlugin extends JavaPlugin
{
	public static BMPlugin plugin = null;
	public boolean WEhooked=false;
	public WorldEditPlugin WEplugin=null;
	public String prefix="[BioMan] ";
	public HashMap<String,HashSet<BMBlockVector2D>> lastPlayerChange = new HashMap<String,HashSet<BMBlockVector2D>>();

    public void onEnable() {
    	// Must be set before the listener is built, because BMListener copies this field when
    	// constructed.
    	BMPlugin.plugin=this;
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BMListener(), this);
    }

    public HashSet<BMBlockVector2D> getLastPlayerChange(String pName){
    	if(lastPlayerChange.containsKey(pName))
    		return lastPlayerChange.get(pName);
    	else
    		return null;
    }
    
    public void setLastPlayerChange(String pName, HashSet<BMBlockVector2D> hs){
    	if(lastPlayerChange.containsKey(pName))
    		lastPlayerChange.remove(pName);
    	// put replaces any earlier set, so a new edit discards the previous undo data.
    	lastPlayerChange.put(pName, hs);
    }
    
    public void removeLastPlayerChange(String pName){
    	if(lastPlayerChange.containsKey(pName))
    		lastPlayerChange.remove(pName);
    }
    
}
