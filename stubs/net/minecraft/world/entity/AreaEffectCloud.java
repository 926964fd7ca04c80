// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/** Keeps what it is given; spreading the effects over time is not modelled. */
public class AreaEffectCloud extends Entity {

    public LivingEntity owner;
    public ParticleOptions particle;
    public float radiusPerTick;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius = 3.0F;
    private int duration = 600;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(null, level);
        m_6021_(x, y, z);
    }

    public void m_19718_(LivingEntity owner) {
        this.owner = owner;
    }

    public void m_19724_(ParticleOptions particle) {
        this.particle = particle;
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public float m_19743_() {
        return radius;
    }

    public int m_19748_() {
        return duration;
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }
}
