// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {

    public static final SoundEvent f_11852_ = new SoundEvent(new ResourceLocation("minecraft", "entity.enderman.teleport"));
}
