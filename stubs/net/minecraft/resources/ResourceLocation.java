// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.resources;

public class ResourceLocation {

    private final String name;

    public ResourceLocation(String namespace, String path) {
        name = namespace + ":" + path;
    }

    @Override
    public String toString() {
        return name;
    }
}
