// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem: a smithing template.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** The slot descriptions and icons only matter to the smithing screen. */
public class SmithingTemplateItem extends Item {
    private final Component appliesTo, ingredients;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component baseSlotDescription, Component additionsSlotDescription,
                                List<Identifier> baseSlotEmptyIcons, List<Identifier> additionalSlotEmptyIcons, Item.Properties properties) {
        super(properties);
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
    }
    public Component getAppliesTo() { return appliesTo; }
    public Component getIngredients() { return ingredients; }
}
