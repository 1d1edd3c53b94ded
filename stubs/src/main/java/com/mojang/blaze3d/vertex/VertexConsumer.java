// Stand-in for the host's VertexConsumer: a sink nothing is drawn into.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
