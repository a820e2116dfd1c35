// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: the kinds of synced values.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;

/**
 * Declares only four kinds, where Minecraft's class has many more.
 */
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>();
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>();
    public static final EntityDataSerializer<BlockPos> BLOCK_POS = new EntityDataSerializer<>();
}
