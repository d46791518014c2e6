// Stand-in for a player's connection: prints and keeps each packet sent.
package net.minecraft.server;

import java.util.ArrayList;

public class NetServerHandler {
	public ArrayList<Packet51MapChunk> packets = new ArrayList<Packet51MapChunk>();

	public void sendPacket(Packet51MapChunk packet) {
		packets.add(packet);
		System.out.println("[Packet] " + packet);
	}
}
