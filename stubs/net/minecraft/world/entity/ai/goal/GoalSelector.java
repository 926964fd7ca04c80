// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Priorities and control flags are not modelled: goals are checked in the order they were added. */
public class GoalSelector {

    private final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
    }

    public void m_25373_() {
        for (Goal goal : new ArrayList<>(running)) {
            if (!goal.m_8045_()) {
                goal.m_8041_();
                running.remove(goal);
            }
        }
        for (Goal goal : goals) {
            if (!running.contains(goal) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }
        for (Goal goal : running) goal.m_8037_();
    }
}
