// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.level.material;

public class Material {

    public static final Material AIR = new Material(false);
    public static final Material STONE = new Material(true);
    private final boolean solid;

    private Material(boolean solid) {
        this.solid = solid;
    }

    public boolean m_76333_() {
        return solid;
    }
}
