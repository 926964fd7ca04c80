// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.effect;

public class MobEffects {

    /**
     * Built from a name alone, unlike Minecraft, where each effect has a category and colour.
     */
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    public static final MobEffect f_19603_ = new MobEffect("jump_boost");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
    public static final MobEffect f_19617_ = new MobEffect("absorption");
    public static final MobEffect f_19619_ = new MobEffect("glowing");
    public static final MobEffect f_19620_ = new MobEffect("levitation");
    public static final MobEffect f_19621_ = new MobEffect("luck");
    public static final MobEffect f_19591_ = new MobEffect("slow_falling");
    public static final MobEffect f_19602_ = new MobEffect("instant_damage");
}
