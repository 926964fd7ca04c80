// Stand-in for Forge under its own name, not Forge: only what the mod, example and tests use.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {

    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>() {
    };
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new IForgeRegistry<>() {
    };
}
