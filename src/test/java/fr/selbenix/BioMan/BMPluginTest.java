/*
 * Tests the BioMan plugin by loading it and the WorldEdit stub into a stub server and feeding
 * typed lines to it as command events. JUnit builds a new instance for each test, so each test
 * gets a fresh server, world and operator. The start method selects x 0..40 and z 0..20 at y 64
 * beforehand, 41 × 21 = 861 columns. Assertions read world biomes, the exact chat lines a player
 * got, the chunk packets sent to him and whether a line was cancelled.
 */
package fr.selbenix.BioMan;

import static org.junit.Assert.*;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Before;
import org.junit.Test;

public class BMPluginTest {
	private Server server = new Server();
	private World world = new World();
	private CraftPlayer op = new CraftPlayer("op", true, world);

	@Before
	public void start() throws Exception {
		server.getPluginManager().loadPlugin(new File("target/classes"));
		// Finds the folder or jar the WorldEdit stub class came from, so it loads through its own
		// plugin.yml.
		server.getPluginManager().loadPlugin(new File(WorldEditPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		// The selection covers chunks 0..2 in x and 0..1 in z, since 40 / 16 = 2.
		type(op, "//pos1 0 64 0", "//pos2 40 64 20");
	}

	/**
	 * Sends the lines in order and reports only whether the last was cancelled; with no lines e
	 * stays null and isCancelled throws NullPointerException.
	 */
	private boolean type(CraftPlayer p, String... lines) throws Exception {
		PlayerCommandPreprocessEvent e = null;
		for (String line : lines)
			server.getPluginManager().callEvent(e = new PlayerCommandPreprocessEvent(p, line));
		return e.isCancelled();
	}

	/**
	 * Needs an exact match: colour code, then the prefix, then the text.
	 */
	private boolean said(CraftPlayer p, ChatColor c, String message) {
		return p.messages.contains(c + "[BioMan] " + message);
	}

	@Test
	public void enablesAndRegistersTheListener() throws Exception {
		assertSame(BMPlugin.plugin, server.getPluginManager().getPlugin("BioMan"));
		// A cancelled line shows BioMan's listener took it.
		assertTrue(type(op, "/BioMan"));
	}

	@Test
	public void setsEveryColumnLoadingAndResendingChunks() throws Exception {
		type(op, "//bm desert");
		assertEquals(Biome.DESERT, world.getBiome(40, 20));
		// x 40 is the selection's edge; 41 lies outside.
		assertEquals(Biome.PLAINS, world.getBiome(41, 20));
		assertTrue(said(op, ChatColor.GREEN, "861 coordinates changed in DESERT."));
		// Chunk 2,0 does not start loaded, since the World stub starts only chunks within 1 of 0,0
		// loaded, and it must end unloaded.
		assertFalse(world.getChunkAt(2, 0).isLoaded());
		String packets = op.getHandle().netServerHandler.packets.toString();
		// Chunk 0,0 covers x and z 0..15, all in the selection, so all 256 columns are DESERT.
		assertTrue(packets.contains("chunk 0,0 biomes {DESERT=256}"));
		assertFalse(packets.contains("chunk 2,0"));
		// The same player, moved to another world, edits the world he selected in.
		type(new CraftPlayer("op", true, new World()), "/bm forest");
		assertEquals(Biome.FOREST, world.getBiome(40, 20));
	}

	@Test
	public void findsExactNamesFirstAndCountsOnlyChanges() throws Exception {
		world.setBiome(0, 0, Biome.FOREST);
		type(op, "/bm forest");
		assertEquals(Biome.FOREST, world.getBiome(40, 20));
		// Column 0,0 was already FOREST, so 861 − 1 = 860.
		assertTrue(said(op, ChatColor.GREEN, "860 coordinates changed in FOREST."));
		type(op, "/bm swamp");
		assertEquals(Biome.SWAMPLAND, world.getBiome(40, 20));
	}

	@Test
	public void replacesOnlyColumnsOfTheFirstBiome() throws Exception {
		world.setBiome(3, 4, Biome.DESERT);
		type(op, "/bm replace desert forest");
		assertEquals(Biome.FOREST, world.getBiome(3, 4));
		assertEquals(Biome.PLAINS, world.getBiome(3, 5));
		// Only column 3,4 matched, so the count is 1 and the word is singular.
		assertTrue(said(op, ChatColor.GREEN, "1 coordinate changed in FOREST."));
	}

	@Test
	public void undoSwapsBackAndForthForEachPlayer() throws Exception {
		CraftPlayer other = new CraftPlayer("other", true, world);
		// A valid one-block selection, but this player has no stored change.
		type(other, "//pos1 0 0 0", "//pos2 0 0 0", "/bm undo");
		assertTrue(said(other, ChatColor.RED, "No changes recently stored"));
		type(op, "/bm desert", "/bm undo");
		assertEquals(Biome.PLAINS, world.getBiome(40, 20));
		type(op, "/bm undo");
		assertEquals(Biome.DESERT, world.getBiome(40, 20));
		// Clearing op's history leaves nothing for undo to swap.
		BMPlugin.plugin.removeLastPlayerChange("op");
		type(op, "/bm undo");
		assertTrue(said(op, ChatColor.RED, "No changes recently stored"));
	}

	@Test
	public void answersUsageWithTheMappedBiomes() throws Exception {
		type(op, "//bm", "/bm replace desert");
		assertTrue(said(op, ChatColor.RED, "//bm <BIOME|undo>"));
		assertTrue(said(op, ChatColor.RED, "/bm replace <BIOME1> <BIOME2>"));
		String list = op.messages.get(op.messages.size() - 1);
		// The list ends with the last mapped name and leaves out names CraftBlock maps to no
		// server biome.
		assertTrue(list.endsWith(", JUNGLE_HILLS.") && !list.contains("RAINFOREST"));
	}

	@Test
	public void refusesWithoutWorldEditOrPermission() throws Exception {
		CraftPlayer guest = new CraftPlayer("guest", false, world);
		type(guest, "//pos1 0 0 0", "//pos2 0 0 0", "/bm desert");
		assertTrue(said(guest, ChatColor.RED, "You don't have permissions to perform this command !"));
		// System properties are shared by the whole JVM, hence the clear straight after.
		System.setProperty("permissions", "bioman.command");
		type(guest, "/bm desert");
		System.clearProperty("permissions");
		assertEquals(Biome.DESERT, world.getBiome(0, 0));
		// A server with no WorldEdit loaded.
		server = new Server();
		server.getPluginManager().loadPlugin(new File("target/classes"));
		assertTrue(type(op, "/bm desert"));
		assertTrue(said(op, ChatColor.RED, "WorldEdit is not activated/installed !"));
	}

	@Test
	public void refusesBadSelectionsAndBiomesAndLeavesOtherLines() throws Exception {
		CraftPlayer fresh = new CraftPlayer("fresh", true, world);
		// Only one corner is set, so the session has no selection.
		type(fresh, "//pos1 0 0 0", "/bm desert");
		assertTrue(said(fresh, ChatColor.RED, "Your selection is not valid."));
		type(op, "/bm xyz", "/bm rainforest", "/bm replace xyz desert", "/bm replace desert xyz");
		// The four bad names give two messages of each kind.
		assertEquals(2, Collections.frequency(op.messages, ChatColor.RED + "[BioMan] Wrong type of biome !"));
		assertEquals(2, Collections.frequency(op.messages, ChatColor.RED + "[BioMan] Wrong type of biomeTo !"));
		assertEquals(Biome.PLAINS, world.getBiome(0, 0));
		// A line not starting with the command is left uncancelled.
		assertFalse(type(op, "/say /bm"));
	}
}
