// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.level.levelgen;

public class Heightmap {

    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
