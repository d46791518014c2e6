// Stand-in for the server's player entity.
package net.minecraft.server;

public class EntityPlayer {
	public NetServerHandler netServerHandler = new NetServerHandler();
}
