// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public class BlockState {

    public static final BlockState AIR = new BlockState(Material.AIR);
    public static final BlockState STONE = new BlockState(Material.STONE);
    private final Material material;

    private BlockState(Material material) {
        this.material = material;
    }

    public boolean m_60795_() {
        return material == Material.AIR;
    }

    public Material m_60767_() {
        return material;
    }
}
