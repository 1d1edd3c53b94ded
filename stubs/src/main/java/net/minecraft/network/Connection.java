// Stand-in for the host's Connection: the network link a packet came through.
package net.minecraft.network;

public class Connection {}
