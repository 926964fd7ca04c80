// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final JumpControl jumpControl = new JumpControl();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Goals run straight from tick here; Minecraft runs them in the server AI step instead.
        f_21345_.m_25373_();
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public JumpControl m_21569_() {
        return jumpControl;
    }
}
