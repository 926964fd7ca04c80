package com.mialliance;

import entities.ModEntities;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: the host constructs it, and it registers the sounds and entity types on the
 * mod bus.
 */
@Mod(ModMain.MODID)
public class ModMain {

    public static final String MODID = "mialliance";

    public ModMain() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.SOUNDS.register(bus);
        ModEntities.ENTITIES.register(bus);
    }
}
