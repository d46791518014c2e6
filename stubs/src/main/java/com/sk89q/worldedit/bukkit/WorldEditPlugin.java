// Stand-in for WorldEdit: a session for each player, whose corners the lines //pos1 X Y Z and
// //pos2 X Y Z set, and a permissions resolver.
package com.sk89q.worldedit.bukkit;

import com.sk89q.wepif.PermissionsResolverManager;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.LocalSession;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin implements Listener {
	private HashMap<String, LocalSession> sessions = new HashMap<String, LocalSession>();
	private PermissionsResolverManager permissionsResolver = new PermissionsResolverManager();

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}

	public LocalSession getSession(Player player) {
		if (!sessions.containsKey(player.getName()))
			sessions.put(player.getName(), new LocalSession());
		return sessions.get(player.getName());
	}

	public PermissionsResolverManager getPermissionsResolver() {
		return permissionsResolver;
	}

	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
		String[] args = e.getMessage().split(" ");
		// Unlike WorldEdit, only four-word //pos1 and //pos2 lines are handled here; any other //
		// command goes uncancelled.
		if (args.length != 4 || !args[0].matches("//pos[12]"))
			return;
		e.setCancelled(true);
		BlockVector v = new BlockVector(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
		LocalSession session = getSession(e.getPlayer());
		session.world = e.getPlayer().getWorld();
		if (args[0].endsWith("1"))
			session.pos1 = v;
		else
			session.pos2 = v;
		e.getPlayer().sendMessage(e.getMessage().substring(2) + " set.");
	}
}
