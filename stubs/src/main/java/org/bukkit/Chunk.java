// Stand-in for the server API's chunk.
package org.bukkit;

public interface Chunk {
	int getX();

	int getZ();

	boolean isLoaded();

	void load();

	void unload();
}
