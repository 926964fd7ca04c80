package entities;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A Mi. MiScanSolo reads and sets its public fields; the flags chosen, patrolLeader and builder
 * say what kind of Mi it is.
 */
public class EntityMi extends PathfinderMob {

    public int solo_scan;
    public int scan;
    public int TacticTimer;
    public int Stance;
    public int BuildCooldown;
    public int chosenAbility;
    public int chosenAbility2;
    public String Tactic = "";
    public String Weapon = "";
    public String MissionType = "";
    public BlockPos TacticPos;
    public boolean canAttack = true;
    public long chosenAnnounced;
    public long chosenCooldown;
    public long chosenSummon;
    public boolean chosen;
    public boolean patrolLeader;
    public boolean builder;
    public int blocking;
    public int squishing;
    public int stretching;
    private UUID ownerUUID;

    public EntityMi(EntityType<? extends EntityMi> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new MiScanSolo(this, 1.0D));
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isPatrolLeader() {
        return patrolLeader;
    }

    public boolean isBuilder() {
        return builder;
    }

    /** Loons and bombimis are objects: they never scan. */
    public boolean isObject() {
        return false;
    }

    public void tame(UUID owner) {
        ownerUUID = owner;
    }

    public UUID getOwnerUUID() {
        return ownerUUID;
    }

    public boolean isTame() {
        return ownerUUID != null;
    }

    /** The owner as a player in this level, or null when wild. */
    public Player getOwner() {
        return ownerUUID == null ? null : f_19853_.m_46003_(ownerUUID);
    }

    public boolean isTargetThreat() {
        return m_5448_() != null && m_5448_().m_6084_();
    }

    /** Horizontal distance, leaving height out. */
    public double distanceToEven(Entity other) {
        double dx = m_20185_() - other.m_20185_();
        double dz = m_20189_() - other.m_20189_();
        return Math.sqrt(dx * dx + dz * dz);
    }

    public boolean isRanged() {
        return Weapon.equals("Bow") || Weapon.equals("Gem");
    }

    public boolean isTargetFlying(Entity target) {
        return f_19853_.m_8055_(target.m_142538_().m_7495_()).m_60795_();
    }

    /** Players in mi's box grown by range, height and range; only those mi can see when sight. */
    public List<Player> findPlayers(LivingEntity mi, double range, double height, boolean sight) {
        return f_19853_.m_6443_(Player.class, mi.m_142469_().m_82377_(range, height, range), (p) -> !sight || mi.m_142582_(p));
    }

    public void setBlocking(int ticks) {
        blocking = ticks;
    }

    public void setSquishing(int ticks) {
        squishing = ticks;
    }

    public void setStretching(int ticks) {
        stretching = ticks;
    }

    public void setCosmeticSlot(EquipmentSlot slot, ItemStack stack) {
        m_8061_(slot, stack);
    }

    /**
     * Adds a never-chosen Mi of the given type at pos, with this Mi's owner, the weapon, the
     * target when one is given and the leader flag.
     */
    public EntityMi spawnMiTargetNoChampion(EntityType<? extends EntityMi> type, LivingEntity target, String weapon, Level level, BlockPos pos, boolean leader) {
        EntityMi mi = type.m_20615_(level);
        mi.m_6021_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        mi.Weapon = weapon;
        mi.patrolLeader = leader;
        if (ownerUUID != null) mi.tame(ownerUUID);
        if (target != null) mi.m_6710_(target);
        level.m_7967_(mi);
        return mi;
    }
}
