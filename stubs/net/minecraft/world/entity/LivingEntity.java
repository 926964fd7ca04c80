// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {

    public final Map<MobEffect, MobEffectInstance> f_20945_ = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Stores any value, unlike Minecraft, which clamps health between zero and the maximum.
     */
    public void m_21153_(float health) {
        this.health = health;
    }

    public float m_21233_() {
        return 20.0F;
    }

    /**
     * Always replaces and returns true, unlike Minecraft, which can refuse or merge with an
     * existing effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        f_20945_.put(effect.m_19544_(), effect);
        return true;
    }

    public Random m_21187_() {
        return f_19796_;
    }

    /** False when a solid block stands on the line between the two eyes. */
    public boolean m_142582_(Entity other) {
        Vec3 from = m_20182_().m_82520_(0, 1.62D, 0);
        Vec3 step = other.m_20182_().m_82520_(0, 1.62D, 0).m_82549_(from.m_82490_(-1));
        int steps = (int) (m_20270_(other) * 4) + 1;
        for (int i = 0; i <= steps; ++i) {
            if (f_19853_.m_8055_(new BlockPos(from.m_82549_(step.m_82490_((double) i / steps)))).m_60767_().m_76333_()) return false;
        }
        return true;
    }

    public ItemStack m_21205_() {
        return slots.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        slots.put(slot, stack);
    }

    public boolean m_6084_() {
        return health > 0;
    }
}
