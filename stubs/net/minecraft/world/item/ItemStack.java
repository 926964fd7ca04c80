// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.item;

/** A stack of one item; enchantments are kept as their level alone. */
public class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack(null);
    public final Item item;
    public final int enchantLevel;

    public ItemStack(Item item) {
        this(item, 0);
    }

    public ItemStack(Item item, int enchantLevel) {
        this.item = item;
        this.enchantLevel = enchantLevel;
    }
}
