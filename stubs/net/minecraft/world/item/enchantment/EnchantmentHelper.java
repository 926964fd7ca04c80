// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.item.enchantment;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {

    public static ItemStack m_44877_(Random random, ItemStack stack, int level, boolean treasure) {
        return new ItemStack(stack.item, level);
    }
}
