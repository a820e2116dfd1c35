/*
 * Registers the mod's status effects under the renradex namespace. Each is a SiftEffect given a
 * category and a 0xRRGGBB colour, and some also carry attribute modifiers that vanilla applies
 * while the effect is active and removes when it ends. The holder method turns a registered entry
 * into the Holder form that vanilla effect calls take, and it works only after registration has
 * run.
 */
package com.renradex.registry;

import com.renradex.RenraDex;
import com.renradex.effect.SiftEffect;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "renradex");

    public static final RegistryObject<MobEffect> REFRACTION = EFFECTS.register("refraction",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0xC27CFF));

    public static final RegistryObject<MobEffect> PRISMATIC_BURN = EFFECTS.register("prismatic_burn",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0xFF5EA0, true));

    public static final RegistryObject<MobEffect> FRACTURE = EFFECTS.register("fracture",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0x9FE8FF)
                    .addAttributeModifier(
                            Attributes.MAX_HEALTH,
                            RenraDex.id("effect.fracture"),
                            -4.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    ));

    public static final RegistryObject<MobEffect> ECLIPSE = EFFECTS.register("eclipse",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0x2A1640));

    /**
     * ADD_MULTIPLIED_TOTAL multiplies the final value by 1 + amount, so -1.0 gives 1 + (-1) = 0:
     * speed and jump strength both drop to zero at level I, rooting the target. One id serves both
     * modifiers, which works because a modifier id only has to be unique per attribute.
     */
    public static final RegistryObject<MobEffect> CHROMATIC_BIND = EFFECTS.register("chromatic_bind",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0xFFD36A)
                    .addAttributeModifier(
                            Attributes.MOVEMENT_SPEED,
                            RenraDex.id("effect.chromatic_bind"),
                            -1.0D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    )
                    .addAttributeModifier(
                            Attributes.JUMP_STRENGTH,
                            RenraDex.id("effect.chromatic_bind"),
                            -1.0D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    ));

    /**
     * ADD_MULTIPLIED_BASE adds base × amount. With vanilla's 0.08 base gravity that is 0.08 + 0.08
     * × 1.5 = 0.2, two and a half times normal fall acceleration. Jump strength is then multiplied
     * by 1 - 0.35 = 0.65.
     */
    public static final RegistryObject<MobEffect> GRAVITY_CRUSH = EFFECTS.register("gravity_crush",
            () -> new SiftEffect(MobEffectCategory.HARMFUL, 0x5A4A8A)
                    .addAttributeModifier(
                            Attributes.GRAVITY,
                            RenraDex.id("effect.gravity_crush"),
                            1.5D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                    )
                    .addAttributeModifier(
                            Attributes.JUMP_STRENGTH,
                            RenraDex.id("effect.gravity_crush"),
                            -0.35D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                    ));

    /**
     * Flat +8 max health and +8 max absorption add four hearts each. Speed gains 10% of its base
     * rather than of the total, so it stacks additively with other base-multiplied boosts. The
     * +0.5 step height raises vanilla's default 0.6 to 1.1, enough to walk up full blocks.
     */
    public static final RegistryObject<MobEffect> CONVERGENCE = EFFECTS.register("convergence",
            () -> new SiftEffect(MobEffectCategory.BENEFICIAL, 0xE6DEFC)
                    .addAttributeModifier(
                            Attributes.MAX_HEALTH,
                            RenraDex.id("effect.convergence"),
                            8.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    )
                    .addAttributeModifier(
                            Attributes.MAX_ABSORPTION,
                            RenraDex.id("effect.convergence"),
                            8.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    )
                    .addAttributeModifier(
                            Attributes.MOVEMENT_SPEED,
                            RenraDex.id("effect.convergence"),
                            0.10D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                    )
                    .addAttributeModifier(
                            Attributes.STEP_HEIGHT,
                            RenraDex.id("effect.convergence"),
                            0.5D,
                            AttributeModifier.Operation.ADD_VALUE
                    ));

    /**
     * Same shape as CONVERGENCE, with +16 health and +16 absorption (eight hearts each), 15% base
     * speed and an extra flat +2 attack damage. At level II the amplifier scaling makes these +32,
     * 30% and +4.
     */
    public static final RegistryObject<MobEffect> KALEIDOSCOPE = EFFECTS.register("kaleidoscope",
            () -> new SiftEffect(MobEffectCategory.BENEFICIAL, 0x7B4DFF)
                    .addAttributeModifier(
                            Attributes.MAX_HEALTH,
                            RenraDex.id("effect.kaleidoscope"),
                            16.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    )
                    .addAttributeModifier(
                            Attributes.MAX_ABSORPTION,
                            RenraDex.id("effect.kaleidoscope"),
                            16.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    )
                    .addAttributeModifier(
                            Attributes.MOVEMENT_SPEED,
                            RenraDex.id("effect.kaleidoscope"),
                            0.15D,
                            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                    )
                    .addAttributeModifier(
                            Attributes.STEP_HEIGHT,
                            RenraDex.id("effect.kaleidoscope"),
                            0.5D,
                            AttributeModifier.Operation.ADD_VALUE
                    )
                    .addAttributeModifier(
                            Attributes.ATTACK_DAMAGE,
                            RenraDex.id("effect.kaleidoscope"),
                            2.0D,
                            AttributeModifier.Operation.ADD_VALUE
                    ));

    private ModEffects() {
    }

    /**
     * Effect APIs in this version take Holder<MobEffect> rather than the effect itself.
     * orElseThrow raises NoSuchElementException if the entry has no holder yet, so call this only
     * after the effects register has fired.
     */
    public static Holder<MobEffect> holder(RegistryObject<MobEffect> effect) {
        return effect.getHolder().orElseThrow();
    }
}
