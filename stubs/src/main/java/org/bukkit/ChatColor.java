// Stand-in for the server API's chat colours: each prints as its colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
