// Stand-in for Minecraft's VertexConsumer: takes one transformed vertex with its colour and light.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(float x, float y, float z, int argb, int light);
}
