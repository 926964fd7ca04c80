// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {

    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
