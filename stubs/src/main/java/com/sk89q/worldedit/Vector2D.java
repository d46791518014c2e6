// Stand-in for WorldEdit's 2D vector: equal when x and z are.
package com.sk89q.worldedit;

public class Vector2D {
	private int x, z;

	public Vector2D(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockZ() {
		return z;
	}

	public boolean equals(Object o) {
		return o instanceof Vector2D && ((Vector2D) o).x == x && ((Vector2D) o).z == z;
	}

	public int hashCode() {
		return 31 * x + z;
	}
}
