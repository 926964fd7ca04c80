// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {

    public enum Anchor { EYES }
}
