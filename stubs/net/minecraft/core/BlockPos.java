// Stand-in for Minecraft 1.18 under its own name, not the game: only what the mod, example and tests use.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vec3 vec) {
        this(vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }

    public BlockPos m_7495_() {
        return m_6630_(-1);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) {
        return new BlockPos(m_123341_(), m_123342_() + n, m_123343_());
    }
}
