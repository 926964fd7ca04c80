// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** A flat world: every block from y = -64 to -1 is stone, the rest air unless a block was set. */
public class Level {

    public Random f_46441_ = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;

    public record PlayedSound(Entity source, SoundEvent sound) {
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.m_123342_() < 0 && pos.m_123342_() >= m_141937_() ? BlockState.STONE : BlockState.AIR);
    }

    /** The world's lowest block; below it is the void. */
    public int m_141937_() {
        return -64;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    /** One above the column's top solid block, or the lowest block when none is solid. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int top = -1;
        for (BlockPos set : blocks.keySet()) {
            if (set.m_123341_() == pos.m_123341_() && set.m_123343_() == pos.m_123343_()) top = Math.max(top, set.m_123342_());
        }
        BlockPos ground = new BlockPos(pos.m_123341_(), top, pos.m_123343_());
        while (ground.m_123342_() >= m_141937_() && !m_8055_(ground).m_60767_().m_76333_()) ground = ground.m_7495_();
        return ground.m_7494_();
    }

    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).m_123342_();
    }

    public long m_46467_() {
        return gameTime;
    }

    public Random m_5822_() {
        return f_46441_;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_142469_().m_82381_(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public Player m_46003_(UUID uuid) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && player.m_142081_().equals(uuid)) return player;
        }
        return null;
    }

    /** Advances the game time, then ticks every entity that was in the level. */
    public void tick() {
        ++gameTime;
        for (Entity entity : new ArrayList<>(entities)) entity.m_8119_();
    }
}
