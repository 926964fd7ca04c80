// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public Level f_19853_;
    public Random f_19796_ = new Random();
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        f_19853_ = level;
    }

    /**
     * Always a 0.6 by 1.8 box at the position, unlike Minecraft, which sizes it by the entity
     * type.
     */
    public AABB m_142469_() {
        return new AABB(m_20185_() - 0.3D, m_20186_(), m_20189_() - 0.3D, m_20185_() + 0.3D, m_20186_() + 1.8D, m_20189_() + 0.3D);
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    public float m_20270_(Entity other) {
        double dx = m_20185_() - other.m_20185_();
        double dy = m_20186_() - other.m_20186_();
        double dz = m_20189_() - other.m_20189_();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    /**
     * Always succeeds, unlike Minecraft, which can refuse the mount and first leaves any current
     * vehicle.
     */
    public boolean m_20329_(Entity mount) {
        vehicle = mount;
        mount.passengers.add(this);
        return true;
    }

    public void m_6021_(double x, double y, double z) {
        m_20219_(new Vec3(x, y, z));
    }

    public void m_20219_(Vec3 pos) {
        position = pos;
    }

    public BlockPos m_142538_() {
        return new BlockPos(position);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    /**
     * Volume and pitch are ignored.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.sounds.add(new Level.PlayedSound(this, sound));
    }

    /** Rotation is not modelled by the stand-in. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_183503_() {
        return f_19853_;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public void m_8119_() {
    }
}
