// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.item;

public class Items {

    public static final Item f_42388_ = new Item("iron_sword");
}
