// Stand-in for Minecraft Forge's net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions: how the client draws a fluid type.
package net.minecraftforge.client.extensions.common;

public interface IClientFluidTypeExtensions {}
