// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity.ai.navigation;

/** Paths are not modelled by the stand-in, so there is none to stop. */
public class PathNavigation {

    public void m_26573_() {
    }
}
