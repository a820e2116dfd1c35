// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack: a stack of model transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Axis;
import org.joml.Matrix4f;

public final class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f())));

    public Pose last() { return poses.peek(); }
    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public void popPose() { poses.pop(); }
    public void rotateDegrees(Axis axis, float degrees) { last().pose().rotate(axis.rotationDegrees(degrees)); }

    /**
     * Holds no normal matrix, unlike Minecraft's Pose, which keeps one beside the pose.
     */
    public record Pose(Matrix4f pose) {}
}
