// Stand-in for the host's Packet: a message for a listener.
package net.minecraft.network.protocol;

public interface Packet<T> {}
