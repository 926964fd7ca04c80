/*
 * Declares the mod's sound events in one deferred register under the mod id. Each constant is a
 * handle that the register fills in once ModMain registers SOUNDS on the mod bus, so get() on a
 * constant is read only after that. The example and the tests construct ModMain first for this
 * reason, and they then compare played sounds against these handles.
 */
package com.mialliance;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Every constant below is added to this one register, so registering SOUNDS on the bus covers
     * all fourteen of them.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ModMain.MODID);

    public static final RegistryObject<SoundEvent> MI_ADVANCE = register("mi_advance");
    public static final RegistryObject<SoundEvent> MI_FALL = register("mi_fall");
    public static final RegistryObject<SoundEvent> MI_CHARGE = register("mi_charge");
    public static final RegistryObject<SoundEvent> MI_ALONE = register("mi_alone");
    public static final RegistryObject<SoundEvent> MI_CONSTRUCTING = register("mi_constructing");
    public static final RegistryObject<SoundEvent> CHOSEN_ANNOUNCE = register("chosen_announce");
    public static final RegistryObject<SoundEvent> CHOSEN_TARGET = register("chosen_target");
    public static final RegistryObject<SoundEvent> CHOSEN_WIND = register("chosen_wind");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_STRIKE = register("chosen_ability_strike");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_IRON = register("chosen_ability_iron");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_POWER = register("chosen_ability_power");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_TONK = register("chosen_ability_tonk");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_BILLOO = register("chosen_ability_billoo");
    public static final RegistryObject<SoundEvent> CHOSEN_ABILITY_RALLY = register("chosen_ability_rally");

    /**
     * Forms each event's id from the mod id and the name, so "mi_advance" becomes
     * mialliance:mi_advance, which is also what the event's toString prints in the example's
     * output. The supplier runs when the register fills in, not when the constant is created.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(ModMain.MODID, name)));
    }
}
