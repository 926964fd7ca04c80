/*
 * Picks one combat tactic for a single EntityMi (tamable) and writes it onto tamable and sometimes
 * onto nearby allies, as a Minecraft Goal. m_8036_ counts tamable.solo_scan down by 2 on each call
 * and allows a start only when it is below 1, a visible m_5448_() target is within reach and no
 * Tactic is set. m_8056_ resets that counter, gives each numbered option a random score, keeps the
 * highest, and sets Tactic, TacticPos, TacticTimer, Stance, effects or spawns. Options 9 to 13
 * exist only when tamable isChosen. They read and move the chosenAnnounced, chosenCooldown and
 * chosenSummon times, which are compared against m_46467_().
 */
package entities;

import com.mialliance.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps no counters of its own. Every timer it reads or writes lives on the EntityMi, so allies
 * given a tactic here carry it on through their own fields.
 */
public class MiScanSolo extends Goal {

    /**
     * The entity this goal scans for. Allies found by the finder methods are related to it through
     * getOwner() and its 16, 8 and 256 block boxes.
     */
    private final EntityMi tamable;

    public MiScanSolo(EntityMi mi, double speed) {
        tamable = mi;
    }

    /**
     * Builds a group led by tamable of 2 to 4 members in all. members starts at 1 because tamable
     * is added first. Members are taken in list order and skip any that are already chosen.
     */
    private List<EntityMi> findGroup() {
        List<EntityMi> matmis = new ArrayList<>();
        // findMiGroup already drops tamable, so tamable, added just below, appears in the result
        // only once.
        List<EntityMi> list = this.findMiGroup();
        matmis.add(tamable);
        int members = 1;
        // nextInt(3) gives 0..2, so maxMembers is 2..4. The loop stops as soon as members reaches
        // it.
        int maxMembers = 2 + tamable.f_19853_.m_5822_().nextInt(3);
        for (EntityMi p : list) {
            // Chosen candidates are skipped here and not in findMiGroup's filter, so they do not
            // count toward maxMembers.
            if (!p.isChosen()) {
                ++members;
                matmis.add(p);
                if (members >= maxMembers) return matmis;
            }
        }
        return matmis;
    }

    /**
     * Candidates for findGroup are inside a box grown 16 blocks each way. They must not be tamable
     * or patrol leaders, must have no Tactic, must share tamable's owner, and must not have Weapon
     * "Train".
     */
    private List<EntityMi> findMiGroup() {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(16.0D), (p) -> {
            return p != this.tamable && !p.isPatrolLeader() && p.Tactic == "" && p.getOwner() == this.tamable.getOwner() && p.Weapon != "Train";
        });
    }

    /**
     * Uses the same 16-block box as findMiGroup, but only tests owner and Weapon. It does not
     * exclude tamable, patrol leaders or entities that already have a Tactic. Only its size is
     * used, by options 4 and 5.
     */
    private List<EntityMi> findMiFriends() {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(16.0D), (p) -> {
            return p.getOwner() == this.tamable.getOwner() && p.Weapon != "Train";
        });
    }

    /**
     * Uses a smaller 8-block box and keeps only EntityLoon entities whose m_20197_() list is
     * empty. Option 7 uses only whether the result is empty.
     */
    private List<EntityLoon> findMiLoonies() {
        return this.tamable.f_19853_.m_6443_(EntityLoon.class, this.tamable.m_142469_().m_82400_(8.0D), (p) -> {
            return p.m_20197_().isEmpty() && p.getOwner() == this.tamable.getOwner();
        });
    }

    /**
     * An ally must be over 40 away by m_20270_, lead a patrol, have no m_5448_() and share
     * tamable's owner. For example, a leader 30 away is rejected even though it is inside the 256
     * box. Option 5 sends tamable to the first match.
     */
    private List<EntityMi> findFarAllies() {
        return this.tamable.f_19853_.m_6443_(EntityMi.class, this.tamable.m_142469_().m_82400_(256.0D), (p) -> {
            return p.m_20270_(this.tamable) > 40 && p.isPatrolLeader() && p.m_5448_() == null && p.getOwner() == this.tamable.getOwner();
        });
    }

    @Override
    public boolean m_8036_() {
        // These early returns come before the decrement, so a patrol leader that is not chosen, or
        // an object, never counts solo_scan down.
        if ((tamable.isPatrolLeader() && !tamable.isChosen()) || tamable.isObject()) return false;
        // The decrement runs before the threat checks, so the counter keeps falling without a
        // target. From the 100 that m_8056_ sets, 50 calls bring it to 0, which passes the test
        // below 1.
        tamable.solo_scan -= 2;

        if (!tamable.isTargetThreat()) return false;
        if (!tamable.canAttack) return false;
        // The target must be within 14 by distanceToEven, or within 22 for a chosen Mi. A target
        // 18 away is allowed only when tamable is chosen.
        int reach = 14;
        if (tamable.isChosen()) reach = 22;
        if (tamable.distanceToEven(tamable.m_5448_()) > reach) return false;

        // The test accepts Tactic being null as well as empty. Entities given a tactic by m_8056_
        // therefore stay out until their Tactic is cleared.
        return tamable.m_142582_(tamable.m_5448_()) && tamable.solo_scan < 1 && (tamable.Tactic == null || tamable.Tactic == "");
    }

    @Override
    public boolean m_8045_() {
        // m_8056_ always leaves solo_scan at 80 or more, so this returns false right after a
        // start, unless solo_scan is lowered again.
        return tamable.solo_scan < 1 && tamable.isTargetThreat() && tamable.canAttack;
    }

    @Override
    public void m_8056_() {
        Random random = tamable.m_21187_();
        double dist = tamable.m_20270_(tamable.m_5448_());
        Level level = tamable.m_183503_();
        // tactic stays 0 unless another option beats it. Option 0 always scores 30, so it acts as
        // the baseline, and any other option needs 31 or more to win.
        int tactic = 0;
        int tacticScore = 0;
        int score = 0;
        tamable.solo_scan = 100;
        if (tamable.scan < 100) tamable.scan = 90;
        // This count is taken once before scoring. Options 4 and 5 compare its size against 2 and
        // 4.
        List<EntityMi> friendlies = findMiFriends();
        List<EntityLoon> loons = new ArrayList<>();
        List<EntityMi> alliesAway = new ArrayList<>();
        // 9 covers options 0 to 8. The chosen-only options 9 to 13 are added by raising the bound.
        int options = 9;
        // nearPlayers stays null unless chosen. Options 9 to 13 read it, and they run only when
        // options is 14, which again needs chosen.
        List<Player> nearPlayers = null;
        if (tamable.isChosen()) {
            options = 14;
            nearPlayers = tamable.findPlayers(tamable, 32, 16.0, false);
        }

        // Each option draws a fresh base of 0..39 and then adjusts it. Only a strictly higher
        // score replaces the leader, so on a tie the lower option number wins.
        for (int x = 0; x < options; ++x) {
            score = random.nextInt(40);
            switch (x) {
                case 0:
                    score = 30;
                    break;
                case 1:
                    // A ranged Mi can reach at most 39 - 15 = 24 here, below the baseline of 30,
                    // so it never gathers mates.
                    if (tamable.isRanged()) score -= 15;
                    break;
                case 2:
                    // Options 2 to 8 subtract 10, which caps them at 29 without their bonus. Each
                    // of them can therefore win only when its bonus condition holds.
                    score -= 10;
                    // The ratio m_21223_()/m_21233_() must be below 0.6. For example, a base of 20
                    // gives 20 - 10 + 25 = 35, which beats 30.
                    if (tamable.m_21223_() / tamable.m_21233_() < 0.6F) {
                        score += 25;
                    }
                    break;
                case 3:
                    score -= 10;
                    if (tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium") {
                        score += 15;
                    }
                    break;
                case 4:
                    score -= 10;
                    // A chosen Mi pays another 10, so its best is 39 - 20 + 35 = 54.
                    if (tamable.isChosen()) score -= 10;
                    if (friendlies.size() < 2) {
                        score += 35;
                    }
                    break;
                case 5:
                    score -= 10;
                    if (friendlies.size() < 4 || tamable.m_21223_() / tamable.m_21233_() < 0.6F) {
                        // alliesAway is filled only here. Because this option needs the bonus to
                        // pass 30, winning it means the list is non-empty, which option 5's get(0)
                        // depends on.
                        alliesAway = findFarAllies();
                        if (!alliesAway.isEmpty() && !tamable.isChosen()) {
                            score += 30;
                        }
                    }
                    break;
                case 6:
                    score -= 10;
                    if (tamable.isBuilder() && tamable.MissionType != "Scout" && dist > 10 && (tamable.Weapon == "Bow" || tamable.Weapon == "Gem")) {
                        score += 15;
                    }
                    break;
                case 7:
                    score -= 10;
                    if (!tamable.m_20159_() && (tamable.Weapon == "" || tamable.Weapon == "Bow" || tamable.Weapon == "Spear" || tamable.Weapon == "SpearMiridium" || tamable.Weapon == "Sword")) {
                        // loons is only checked for emptiness. The MountLoon tactic that follows
                        // does not receive this list.
                        loons = findMiLoonies();
                        if (!loons.isEmpty()) {
                            score += 40;
                        }
                    }
                    break;
                case 8:
                    score -= 10;
                    // This gives a melee Mi facing a target that isTargetFlying up to 69.
                    if (!tamable.isRanged() && tamable.isTargetFlying(tamable.m_5448_())) {
                        score += 40;
                    }
                    break;
                case 9:
                    if (!nearPlayers.isEmpty()) {
                        // When the announcement is due, the score is 80..119. That is above the 79
                        // best of any other option, so option 9 always wins then. When players are
                        // near but it is not due, each scan pushes chosenAnnounced to 2400 past
                        // m_46467_().
                        if (tamable.chosenAnnounced < tamable.f_19853_.m_46467_()) {
                            score += 120;
                        } else tamable.chosenAnnounced = tamable.f_19853_.m_46467_() + 2400L;
                    }
                    // Without the +120, the score is at most 39 - 40 = -1, so option 9 cannot win.
                    score -= 40;
                    break;
                case 10:
                    // A score of 0 cannot beat the baseline. So when option 10 wins, nearPlayers
                    // is non-empty and the target is not a Player.
                    if (tamable.isTame() || nearPlayers.isEmpty() || tamable.m_5448_() instanceof Player) {
                        score = 0;
                    } else score += 20;
                    break;
                case 11:
                    // This needs the ratio below 0.4 and chosenCooldown already passed. It then
                    // gives up to 79.
                    if (tamable.m_21223_() / tamable.m_21233_() >= 0.4F || tamable.chosenCooldown >= tamable.f_19853_.m_46467_()) {
                        score = 0;
                    } else score += 40;
                    break;
                case 12:
                    // Option 12 is zeroed while the cooldown runs, or when players are near and
                    // the announcement is due, which is the case where option 9 wins anyway.
                    if (tamable.chosenCooldown >= tamable.f_19853_.m_46467_() || (!nearPlayers.isEmpty() && tamable.chosenAnnounced <= tamable.f_19853_.m_46467_())) {
                        score = 0;
                    } else score += 30;
                    break;
                case 13:
                    // Summoning needs an untamed Mi, a passed chosenSummon and a chosenAnnounced
                    // still in the future. It is therefore open only after an announcement or an
                    // extension has moved chosenAnnounced ahead.
                    if (tamable.isTame()) {
                        score = 0;
                    } else if (tamable.chosenSummon >= tamable.f_19853_.m_46467_() || tamable.chosenAnnounced <= tamable.f_19853_.m_46467_()) {
                        score = 0;
                    } else score += 15;
                    break;
            }
            if (score > tacticScore) {
                tacticScore = score;
                tactic = x;
            }
        }
        // Any tactic other than 0 calls m_26573_ on m_21573_() and m_24901_ on m_21569_(). It then
        // redraws solo_scan as 100..299, or 80..159 for a chosen Mi, replacing the flat 100.
        if (tactic > 0) {
            tamable.m_21573_().m_26573_();
            tamable.m_21569_().m_24901_();
            tamable.solo_scan = 100 + random.nextInt(200);
            if (tamable.isChosen()) tamable.solo_scan = 80 + random.nextInt(80);
        }
        // For options 2 to 8 this holds only tamable, so each loop below runs once. Only option 1
        // fills it with a group.
        List<EntityMi> matmis = new ArrayList<>();
        switch (tactic) {
            case 1://GATHER MATES
                matmis = findGroup();
                callOut(ModSounds.MI_ADVANCE.get());
                for (EntityMi p : matmis) {
                    // The added solo_scan delays each member's own next scan on top of the Tactic
                    // it now carries.
                    p.solo_scan += 60;
                    p.Tactic = "Surround";
                    p.TacticPos = tamable.m_5448_().m_142538_();
                    p.TacticTimer = 40;
                    p.Stance = 1;
                }
                break;
            case 2://FALL BACK
                matmis.add(tamable);
                callOut(ModSounds.MI_FALL.get());
                // The x/z offset from tamable to the target has y zeroed. The negative factors
                // flip it, so the spot lies on the side of tamable away from the target.
                Vec3 away = (new Vec3(tamable.m_5448_().m_142538_().m_123341_() - tamable.m_142538_().m_123341_(), 0, tamable.m_5448_().m_142538_().m_123343_() - tamable.m_142538_().m_123343_())).m_82541_().m_82542_(-15, -15, -15);
                Vec3 groundTo = new Vec3(tamable.m_142538_().m_123341_() + away.f_82479_, tamable.m_142538_().m_123342_(), tamable.m_142538_().m_123343_() + away.f_82481_);
                // The column is looked up in the MOTION_BLOCKING_NO_LEAVES heightmap, so the
                // retreat point sits at that column's surface rather than at tamable's own height.
                BlockPos groundBLP = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(groundTo));
                for (EntityMi p : matmis) {
                    p.solo_scan += 60;
                    p.Tactic = "Surround";
                    p.TacticPos = groundBLP;
                    p.TacticTimer = 80;
                    p.Stance = 3;
                }
                break;
            case 3://CHARGE FORWARD
                matmis.add(tamable);
                callOut(ModSounds.MI_CHARGE.get());
                for (EntityMi p : matmis) {
                    p.solo_scan += 60;
                    // The effect and setBlocking both last 80, twice the 40 tick TacticTimer.
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 2, false, false));
                    p.setBlocking(80);
                    p.Tactic = "Surround";
                    p.TacticPos = tamable.m_5448_().m_142538_();
                    p.TacticTimer = 40;
                    p.Stance = 1;
                }
                break;
            case 4://SINGLE ATTACK
                matmis.add(tamable);
                tamable.m_5496_(ModSounds.MI_ALONE.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                for (EntityMi p : matmis) {
                    // At 160 this is the largest solo_scan increase among the attack options, as a
                    // lone attacker waits longest before rescanning.
                    p.solo_scan += 160;
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 2, false, false));
                    p.Tactic = "Surround";
                    p.TacticPos = tamable.m_5448_().m_142538_();
                    p.TacticTimer = 60;
                    p.Stance = 1;
                }
                break;
            case 5://REQUEST AID
                matmis.add(tamable);
                tamable.m_5496_(ModSounds.MI_FALL.get(), 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
                for (EntityMi p : matmis) {
                    p.solo_scan += 800;
                    p.Tactic = "Surround";
                    // This is safe to index because option 5 can only have won with a non-empty
                    // alliesAway. The long 800 timer and delay cover the trip to that leader.
                    p.TacticPos = alliesAway.get(0).m_142538_();
                    p.TacticTimer = 800;
                    p.Stance = 1;
                }
                break;
            case 6://CONSTRUCTION
                matmis.add(tamable);
                callOut(ModSounds.MI_CONSTRUCTING.get());
                for (EntityMi p : matmis) {
                    p.solo_scan += 60;
                    p.Tactic = "Advance";
                    // The aim point is 2 blocks above the target. The upward m_20334_ call and
                    // BuildCooldown of 20 go with the Advance tactic.
                    p.TacticPos = tamable.m_5448_().m_142538_().m_6630_(2);
                    p.TacticTimer = 40;
                    p.BuildCooldown = 20;
                    p.m_20334_(0, 0.7, 0);
                    p.Stance = 2;
                }
                break;
            case 7://LOONACION
                matmis.add(tamable);
                for (EntityMi p : matmis) {
                    p.solo_scan += 100;
                    p.Tactic = "MountLoon";
                    p.TacticPos = tamable.m_5448_().m_142538_();
                    p.TacticTimer = 100;
                    p.Stance = 1;
                }
                break;
            case 8://FALL BACK FURTHER
                matmis.add(tamable);
                callOut(ModSounds.MI_FALL.get());
                // This works like FALL BACK, but the horizontal factor is -20 instead of -15, so
                // the spot is farther out. The y factor has no effect because y is 0.
                Vec3 farAway = (new Vec3(tamable.m_5448_().m_142538_().m_123341_() - tamable.m_142538_().m_123341_(), 0, tamable.m_5448_().m_142538_().m_123343_() - tamable.m_142538_().m_123343_())).m_82541_().m_82542_(-20, -15, -20);
                Vec3 farGroundTo = new Vec3(tamable.m_142538_().m_123341_() + farAway.f_82479_, tamable.m_142538_().m_123342_(), tamable.m_142538_().m_123343_() + farAway.f_82481_);
                BlockPos farGroundBLP = tamable.f_19853_.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(farGroundTo));
                for (EntityMi p : matmis) {
                    p.solo_scan += 40;
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3, false, false));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 160, 2, false, false));
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 160, 0, false, false));
                    p.setBlocking(160);
                    p.Tactic = "Surround";
                    p.TacticPos = farGroundBLP;
                    p.TacticTimer = 120;
                    p.Stance = 3;
                }
                break;
            case 9:
                // callOutChampion always plays, unlike callOut.
                this.callOutChampion(ModSounds.CHOSEN_ANNOUNCE.get());
                // Setting chosenAnnounced 6000 ahead makes option 9 not due, and opens the window
                // in which option 13 may score.
                tamable.chosenAnnounced = tamable.f_19853_.m_46467_() + 6000L;//5 minutes
                tamable.m_21569_().m_24901_();
                tamable.setSquishing(15);
                tamable.setStretching(30);
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 3));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 1));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 99999, 3));
                break;
            case 10:
                this.callOutChampion(ModSounds.CHOSEN_TARGET.get());
                // nearPlayers is non-empty here, because option 10 scores 0 otherwise.
                Player player = nearPlayers.get(random.nextInt(nearPlayers.size()));
                tamable.m_6710_(player);
                tamable.m_21569_().m_24901_();
                tamable.setSquishing(15);
                tamable.setStretching(30);
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 80, 3));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 80, 1));
                break;
            case 11:
                this.callOut(ModSounds.CHOSEN_WIND.get());
                tamable.setSquishing(15);
                tamable.setStretching(30);
                // chosenCooldown blocks options 11 and 12 for the next 250 of m_46467_().
                tamable.chosenCooldown = tamable.f_19853_.m_46467_() + 250L;
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 1));
                tamable.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 3));
                break;
            case 12:
                int ability;
                // 200 stays as the cooldown when the drawn ability matches none of cases 2 to 12.
                // In that case only Stance and chosenCooldown change.
                long cooldown = 200;
                tamable.Stance = 1;
                // Each of the two ability slots is drawn with a 1 in 2 chance.
                if (random.nextInt(2) == 0) ability = tamable.chosenAbility;
                else ability = tamable.chosenAbility2;
                switch (ability) {
                    case 2://Chosen Warp Strike
                        cooldown = 100;
                        // nextInt(12) - 6 spreads the landing spot -6..5 blocks around the target,
                        // starting 3 blocks up. It drops, no lower than m_141937_(), while the
                        // block below passes m_60795_ and rises while the spot's material passes
                        // m_76333_.
                        BlockPos strikePos = new BlockPos(tamable.m_5448_().m_142538_().m_123341_() + random.nextInt(12) - 6, tamable.m_5448_().m_142538_().m_123342_() + 3, tamable.m_5448_().m_142538_().m_123343_() + random.nextInt(12) - 6);
                        while (strikePos.m_123342_() > level.m_141937_() && level.m_8055_(strikePos.m_7495_()).m_60795_()) {
                            strikePos = strikePos.m_7495_();
                        }
                        BlockState blockstate;
                        for(blockstate = level.m_8055_(strikePos); blockstate.m_60767_().m_76333_(); blockstate = level.m_8055_(strikePos)) {
                            strikePos = strikePos.m_7494_();
                        }
                        // When m_20159_() holds, m_6021_ moves m_20202_() instead of tamable.
                        if (tamable.m_20159_()) {
                            tamable.m_20202_().m_6021_(strikePos.m_123341_(), strikePos.m_123342_(), strikePos.m_123343_());
                        } else tamable.m_6021_(strikePos.m_123341_(), strikePos.m_123342_(), strikePos.m_123343_());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 3));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 3));
                        tamable.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));

                        this.callOut(ModSounds.CHOSEN_ABILITY_STRIKE.get());
                        break;
                    case 3://Chosen Iron Shield
                        cooldown = 180;
                        tamable.Stance = 2;
                        this.callOut(ModSounds.CHOSEN_ABILITY_IRON.get());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 140));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 140, 0,false,false));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 4,false,false));
                        break;
                    case 4://Chosen Dash
                        cooldown = 120;
                        tamable.Tactic = "AbilityStrike";
                        tamable.TacticPos = tamable.m_5448_().m_142538_();
                        tamable.TacticTimer = 60;
                        Vec3 velocity = tamable.m_20184_();
                        // This is the horizontal offset to the target. It is scaled by 0.6 and
                        // then added to 0.3 of the current m_20184_().
                        Vec3 leap = new Vec3(tamable.m_5448_().m_20185_() - tamable.m_20185_(), 0, tamable.m_5448_().m_20189_() - tamable.m_20189_());
                        leap = leap.m_82541_().m_82490_(0.6).m_82549_(velocity.m_82490_(0.3));
                        // Vertical lift is 0.2 of the height difference plus 0.5, with a floor of
                        // 1. A target level with tamable gives 0.5, raised to 1, so the launch is
                        // 0.6 up. A target 5 above gives 1.5, so the launch is 0.9 up.
                        double up = (tamable.m_5448_().m_20186_() - tamable.m_20186_()) * 0.2 + 0.5;if(up<1)up=1;
                        // Scaling by dist / 3 makes farther targets launch harder. At dist 9 the
                        // leap triples.
                        leap = leap.m_82542_(dist / 3, dist / 3, dist / 3);
                        tamable.m_20334_(leap.f_82479_, 0.6 * up, leap.f_82481_);
                        this.callOut(ModSounds.CHOSEN_ABILITY_STRIKE.get());
                        break;
                    case 5://Chosen Grenadier
                        // Draws 1 to 3 grenades, with a cooldown of 70 each, so 70 to 210 in all.
                        int grenades = 1 + random.nextInt(3);
                        cooldown = grenades * 70L;
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        for (int k = 0; k < grenades; k++) {
                            EntityBombimi grenade = ModEntities.BOMBIMI.get().m_20615_(level);
                            Vec3 from = tamable.m_20182_();
                            Vec3 to = tamable.m_5448_().m_20182_();
                            // Grenades from a tame Mi are tamed to the same owner UUID. Those from
                            // an untamed Mi are left untamed.
                            if (tamable.isTame() && tamable.getOwnerUUID() != null) {
                                grenade.tame(tamable.getOwnerUUID());
                            }
                            grenade.m_20219_(from.m_82520_(0.0D, 1.0D, 0.0D));
                            grenade.setGrenade();
                            // Each axis of the offset to the target is scaled by its own factor in
                            // 0.1..0.2, then 0.2 is added upward. A target 10 blocks away on x
                            // gets an x speed between 1 and 2.
                            Vec3 toss = (new Vec3(to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_)).m_82542_(0.1f + random.nextFloat(0.1f), 0.1f + random.nextFloat(0.1f), 0.1f + random.nextFloat(0.1f)).m_82520_(0.0D, 0.2F, 0.0D);
                            grenade.m_20256_(toss);
                            level.m_7967_(grenade);
                        }
                        break;
                    case 6://Chosen Dodge
                        cooldown = 120L;
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        tamable.m_5448_().m_7618_(EntityAnchorArgument.Anchor.EYES, tamable.m_20182_());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 80, 3));
                        tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 5));
                        tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19620_, 45, 2));
                        tamable.Tactic = "AbilityForce";
                        tamable.TacticPos = tamable.m_5448_().m_142538_();
                        tamable.TacticTimer = 40;

                        break;
                    case 7://Chosen Arsenal
                        cooldown = 150L;
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 3, false, false));
                        if (!tamable.isRanged()) {
                            tamable.setCosmeticSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42388_));
                        }
                        // Enchanting runs on whatever m_21205_() holds after the swap above. The
                        // level is 24 + 0..4 × 2, so one of 24, 26, 28, 30 or 32.
                        tamable.setCosmeticSlot(EquipmentSlot.MAINHAND, EnchantmentHelper.m_44877_(random, tamable.m_21205_(), 24 + random.nextInt(5) * 2, false));
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        break;
                    case 8://Chosen Impact
                        cooldown = 120L;
                        tamable.Tactic = "AbilityPound";
                        tamable.TacticPos = tamable.m_142538_();
                        tamable.TacticTimer = 50;
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3, false, false));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 50, 2, false, false));
                        tamable.m_21569_().m_24901_();
                        this.callOut(ModSounds.CHOSEN_ABILITY_STRIKE.get());
                        break;
                    case 9://Chosen Imprison
                        cooldown = 150L;
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 3));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 80, 3));
                        tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 5));
                        tamable.Tactic = "AbilityImprison";
                        tamable.TacticPos = tamable.m_5448_().m_142538_();
                        tamable.TacticTimer = 40;
                        break;
                    case 10://Chosen Warp
                        cooldown = 180L;
                        int spread = 20;
                        if (tamable.m_5448_() instanceof Player) spread = 50;
                        // The landing spot spreads -20..19, or -50..49 for a Player target, and
                        // starts 15 above. It then settles like the warp strike, dropping while
                        // the block below passes m_60795_ and rising while the spot's material
                        // passes m_76333_.
                        BlockPos stand = new BlockPos(tamable.m_5448_().m_142538_().m_123341_() + random.nextInt(spread * 2) - spread, tamable.m_5448_().m_142538_().m_123342_() + 15, tamable.m_5448_().m_142538_().m_123343_() + random.nextInt(spread * 2) - spread);
                        while (stand.m_123342_() > level.m_141937_() && level.m_8055_(stand.m_7495_()).m_60795_()) {
                            stand = stand.m_7495_();
                        }
                        BlockState blockstate2 = level.m_8055_(stand);

                        while (blockstate2.m_60767_().m_76333_()) {
                            stand = stand.m_7494_();
                            blockstate2 = level.m_8055_(stand);
                        }
                        if (tamable.m_20159_()) {
                            tamable.m_20202_().m_6021_(stand.m_123341_(), stand.m_123342_(), stand.m_123343_());
                        } else tamable.m_6021_(stand.m_123341_(), stand.m_123342_(), stand.m_123343_());
                        tamable.m_5448_().m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 3));
                        // tamable is moved to stand here whether or not the vehicle branch above
                        // ran.
                        tamable.m_6021_(stand.m_123341_(), stand.m_123342_(), stand.m_123343_());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 3));
                        tamable.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        break;
                    case 11://Chosen Grasp
                        cooldown = 120L;
                        tamable.Stance = 2;
                        this.callOut(ModSounds.CHOSEN_ABILITY_IRON.get());
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 140));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 140, 6,false,false));
                        tamable.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 140, 4,false,false));

                        tamable.m_21569_().m_24901_();
                        break;
                    case 12://Chosen Gas
                        cooldown = 160L;
                        this.callOut(ModSounds.CHOSEN_ABILITY_POWER.get());
                        AreaEffectCloud cloud = new AreaEffectCloud(tamable.f_19853_, tamable.m_20185_(), tamable.m_20186_(), tamable.m_20189_());
                        cloud.m_19718_(tamable);
                        cloud.m_19724_(ParticleTypes.f_123744_);
                        cloud.m_19712_(6.0F);
                        cloud.m_19734_(200);
                        // This runs after the radius and duration setters above, so both of their
                        // values are in place when the expression is computed.
                        cloud.m_19738_((7.0F - cloud.m_19743_()) / cloud.m_19748_());
                        cloud.m_19716_(new MobEffectInstance(MobEffects.f_19602_, 1, 0));
                        level.m_7967_(cloud);
                        break;
                }
                // One chosenCooldown assignment covers every ability, using the cooldown its case
                // set, or 200.
                tamable.chosenCooldown = tamable.f_19853_.m_46467_() + cooldown;
                break;
            case 13:
                // Rolls 0..5: 0 gives a tonk, 1 a billoo, and 2 to 5 a rally, so a rally has a 4
                // in 6 chance.
                int summon = random.nextInt(6);
                long summonCooldown = 400;
                // The open-sky test decides both the billoo swap below and where rally minions
                // appear.
                boolean openSky = level.m_45527_(tamable.m_142538_());
                // Without open sky, a billoo roll becomes a rally.
                if (!openSky && summon == 1) summon = 3;
                switch (summon) {
                    case 0:
                        this.callOutChampion(ModSounds.CHOSEN_ABILITY_TONK.get());
                        summonCooldown = 12000L;
                        double tx = tamable.m_142538_().m_123341_();
                        double ty = tamable.m_142538_().m_123342_() + 1;
                        double tz = tamable.m_142538_().m_123343_();
                        BlockPos summonPos = new BlockPos(tx, ty, tz);
                        // The tonk spawns one block above tamable. Its CargoMis is lowered by 2,
                        // then m_20329_ is called on tamable with it.
                        EntityMi tonk = tamable.spawnMiTargetNoChampion(ModEntities.TONK.get(), null, "", tamable.f_19853_, summonPos, false);
                        ((EntityTonk) tonk).CargoMis = ((EntityTonk) tonk).CargoMis - 2;
                        tamable.m_20329_(tonk);
                        break;
                    case 1:
                        this.callOutChampion(ModSounds.CHOSEN_ABILITY_BILLOO.get());
                        tx = tamable.m_142538_().m_123341_();
                        ty = tamable.m_142538_().m_123342_() + 10;
                        tz = tamable.m_142538_().m_123343_();
                        summonPos = new BlockPos(tx, ty, tz);
                        // The billoo spawns 10 above tamable, which is only reached with open sky,
                        // since without it a roll of 1 became a rally.
                        EntityMi billoo = tamable.spawnMiTargetNoChampion(ModEntities.BILLOO.get(), null, "", tamable.f_19853_, summonPos, false);
                        tamable.m_20329_(billoo);
                        summonCooldown = 12000L;
                        break;
                    default:
                        this.callOutChampion(ModSounds.CHOSEN_ABILITY_RALLY.get());
                        String weapon = "Spear";
                        // An unarmed or object Mi gives its minions Spear or Bow with a 1 in 2
                        // chance each. Otherwise they copy tamable's Weapon.
                        if (tamable.Weapon == "" || tamable.isObject()) {
                            if (random.nextInt(2) == 0) weapon = "Bow";
                        } else weapon = tamable.Weapon;
                        int minions = 2;
                        EntityType type = ModEntities.MI.get();
                        // COMMANDO and GOOB callers summon their own type, with an empty weapon.
                        if (tamable.m_6095_() == ModEntities.COMMANDO.get()) {
                            type = ModEntities.COMMANDO.get();
                            weapon = "";
                            minions = 2;
                        } else if (tamable.m_6095_() == ModEntities.GOOB.get()) {
                            type = ModEntities.GOOB.get();
                            weapon = "";
                            minions = 2;
                        }

                        for (int k1 = 0; k1 < minions; ++k1) {
                            // This is set inside the loop, but minions is always 2, so a rally
                            // always gets 3600.
                            summonCooldown = 3600L;
                            // Under open sky, each minion appears 20 above a random ground spot
                            // -10..9 blocks away and is told to descend to that spot.
                            if (openSky) {
                                double x = tamable.m_142538_().m_123341_() + random.nextInt(20) - 10;
                                double y = tamable.m_142538_().m_123342_();
                                double z = tamable.m_142538_().m_123343_() + random.nextInt(20) - 10;
                                BlockPos blockpos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, y, z));
                                EntityMi minion = tamable.spawnMiTargetNoChampion(type, null, weapon, tamable.f_19853_, blockpos.m_6630_(20), false);
                                minion.Tactic = "Descend";
                                minion.TacticTimer = 100;
                                minion.TacticPos = blockpos;
                            } else {
                                tx = tamable.m_142538_().m_123341_();
                                ty = tamable.m_142538_().m_123342_() + 1;
                                tz = tamable.m_142538_().m_123343_();
                                summonPos = new BlockPos(tx, ty, tz);
                                tamable.spawnMiTargetNoChampion(type, null, weapon, tamable.f_19853_, summonPos, false);
                            }
                        }
                }
                // Every summon also blocks options 11 and 12 for 160. Separately, chosenSummon
                // holds option 13 back for 12000 after a vehicle or 3600 after a rally.
                tamable.chosenCooldown = tamable.f_19853_.m_46467_() + 160L;
                tamable.chosenSummon = tamable.f_19853_.m_46467_() + summonCooldown;
                break;

        }

    }

    /**
     * Against a non-Player target the sound plays only when nextInt(4) is 0, a 1 in 4 chance.
     * Against a Player it always plays. The pitch is 1 over 0.9..1.1, about 0.91..1.11.
     */
    private void callOut(SoundEvent snd) {
        if (!(tamable.m_5448_() instanceof Player)) {
            if (tamable.m_21187_().nextInt(4) > 0) return;
        }
        tamable.m_5496_(snd, 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.2F + 0.9F));
    }

    /**
     * Always plays, with a narrower pitch of 1 over 0.95..1.05.
     */
    private void callOutChampion(SoundEvent snd) {
        tamable.m_5496_(snd, 3.0F, 1.0F / (tamable.m_21187_().nextFloat() * 0.1F + 0.95F));
    }

    /**
     * Empty. All effects of the goal are applied once in m_8056_.
     */
    public void m_8041_() {
    }

    public void m_8037_() {
    }
}
