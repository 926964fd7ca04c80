/*
 * Tests MiScanSolo by ticking a level that holds a player at (5.5, 0, 0.5) and some Mis, so the
 * goal runs through each Mi's goal selector. A scripted Random replays fixed nextInt values in
 * order, which lets a test choose the winning option and what that option rolls next. Each test
 * then checks the Mi's public fields, its effects, the sounds the level recorded and the entities
 * it added. JUnit makes a fresh instance per test, so each test gets a new level and player, while
 * loadMod registers the types once for the class.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mialliance.ModMain;
import com.mialliance.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Runs MiScanSolo through a Mi's goal selector in a flat world, steering it only by Random and world. */
class MiScanSoloTest {

    private final Level level = new Level();
    private final Player player = new Player(level);

    @BeforeAll
    static void loadMod() {
        new ModMain();
    }

    /**
     * The player stands in block (5, 0, 0), and the expected positions below, such as the
     * fallbacks to x -15 and -20, are measured from it.
     */
    MiScanSoloTest() {
        player.m_6021_(5.5D, 0, 0.5D);
        level.m_7967_(player);
    }

    /** A Mi of that type at (x, 0, z), with no target. */
    private <T extends EntityMi> T spawn(EntityType<T> type, int x, int z) {
        T mi = type.m_20615_(level);
        mi.m_6021_(x + 0.5D, 0, z + 0.5D);
        level.m_7967_(mi);
        return mi;
    }

    /** Makes the player mi's target, plants a Random that plays the values, then ticks the level once. */
    private EntityMi scan(EntityMi mi, int... values) {
        // level.tick ticks every entity in the level, so other Mis in it run their goals too, each
        // with its own Random.
        mi.m_6710_(player);
        mi.f_19796_ = script(values);
        level.tick();
        return mi;
    }

    /** A Random whose nextInt plays the values, then 0, and whose nextFloat is 0.5. */
    private static Random script(int... values) {
        // nextInt ignores its bound, so it can return a value such as 31 or 35 that a real Random
        // would never give. The other Random methods keep the default behaviour.
        return new Random() {
            private int next;

            @Override
            public int nextInt(int bound) {
                return next < values.length ? values[next++] : 0;
            }

            @Override
            public float nextFloat() {
                return 0.5F;
            }
        };
    }

    /**
     * Rolls 0 for every option but this one, 0 for the new delay, then the values. Option 1 rolls
     * 31, enough alone to beat option 0's 30; the others roll 29, so they win only with their bonus.
     */
    private static int[] wins(EntityMi mi, int option, int... then) {
        // rolls is how many values come before the values in then. For wins(mi, 12, 0, 2) on a
        // chosen Mi this is 16, giving 18 entries: 29 at index 12, zeros elsewhere, then 0 and 2
        // at indexes 16 and 17.
        int rolls = mi.isChosen() ? 16 : 10;
        int[] values = new int[rolls + then.length];
        values[option] = option == 1 ? 31 : 29;
        System.arraycopy(then, 0, values, rolls, then.length);
        return values;
    }

    /** A chosen Mi whose announcement is not due, so that options 12 and 13 are open. */
    private EntityMi chosen(EntityType<? extends EntityMi> type, int x, int z) {
        EntityMi mi = spawn(type, x, z);
        mi.chosen = true;
        mi.chosenAnnounced = 1000000L;
        return mi;
    }

    /** A chosen Mi that wins option 12, takes its first ability slot and then rolls the value. */
    private EntityMi ability(int ability, int roll) {
        EntityMi mi = chosen(ModEntities.MI.get(), 0, 0);
        mi.chosenAbility = ability;
        return scan(mi, wins(mi, 12, 0, roll));
    }

    private List<SoundEvent> sounds() {
        return level.sounds.stream().map(Level.PlayedSound::sound).toList();
    }

    private List<EntityMi> added(int before) {
        // Callers pass the list size plus one, which skips the Mi they spawn next. Every added
        // entity is cast to EntityMi, so an added entity of another kind throws.
        return level.entities.subList(before, level.entities.size()).stream().map(EntityMi.class::cast).toList();
    }

    private static int amplifier(EntityMi mi, MobEffect effect) {
        // An effect that is absent makes get return null and the call throw, so the test errors
        // instead of failing an assertion.
        return mi.f_20945_.get(effect).m_19564_();
    }

    @Test
    void startRunsTheGoalThroughTheMisGoalSelector() {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        level.m_7967_(mi);
        mi.m_6710_(player);
        level.tick();
        // No script is planted here, so only the lower bound of the new delay is checked.
        assertEquals(90, mi.scan);
        assertTrue(mi.solo_scan >= 100);
    }

    @Test
    void gateOpensOnceTheCountdownRunsOutAndTheThreatIsInRange() {
        EntityMi near = spawn(ModEntities.MI.get(), 0, 0);
        near.solo_scan = 4;
        EntityMi far = spawn(ModEntities.MI.get(), 5, 15);
        far.m_6710_(player);
        EntityMi chosenFar = chosen(ModEntities.MI.get(), 25, 0);
        chosenFar.m_6710_(player);
        // One tick takes the countdown from 4 to 2, and the scan does not run until a later tick.
        scan(near);
        assertEquals(2, near.solo_scan);
        assertEquals(0, near.scan);
        level.tick();
        // Option 0 wins on all-zero rolls and leaves the countdown at 100.
        assertEquals(100, near.solo_scan);
        assertEquals(90, near.scan);
        // far is 15 blocks from the player and counts down past zero without scanning. chosenFar
        // is 20 away and still scans, so a chosen Mi reaches further.
        assertEquals(-4, far.solo_scan);
        assertEquals(90, chosenFar.scan);
    }

    @Test
    void gateShutsOutLeadersObjectsBusyMisAndBlockedSight() {
        EntityMi leader = spawn(ModEntities.MI.get(), 0, 0);
        leader.patrolLeader = true;
        EntityMi loon = spawn(ModEntities.LOON.get(), 10, 0);
        EntityMi busy = spawn(ModEntities.MI.get(), 5, -5);
        busy.Tactic = "Surround";
        EntityMi walled = spawn(ModEntities.MI.get(), 5, 5);
        // The stone at y 1 sits between walled at z 5.5 and the player at z 0.5, which blocks
        // sight.
        level.m_46597_(new BlockPos(5, 1, 3), BlockState.STONE);
        for (EntityMi mi : List.of(leader, loon, busy)) mi.m_6710_(player);
        scan(walled);
        // A leader and a loon never even count down, while walled counts down but never scans.
        assertEquals(0, leader.solo_scan + loon.solo_scan);
        assertEquals(-2, walled.solo_scan);
        assertEquals(0, busy.scan + walled.scan + leader.scan + loon.scan);
    }

    @Test
    void tieKeepsTheLowerOption() {
        EntityMi first = spawn(ModEntities.MI.get(), 0, 0);
        // Option 1's 30 only equals option 0's 30, so option 0 stays: the countdown is 100 and
        // there is no tactic.
        scan(first, 0, 30);
        assertEquals(100, first.solo_scan);
        assertEquals("", first.Tactic);
        EntityMi second = spawn(ModEntities.MI.get(), 0, 1);
        second.m_21153_(10.0F);
        scan(second, 0, 35, 20);
        assertEquals(1, second.Stance);
    }

    @Test
    void option1GathersMatesButNotChosenOnes() {
        EntityMi chosenMate = spawn(ModEntities.MI.get(), -3, 2);
        chosenMate.chosen = true;
        EntityMi mate = spawn(ModEntities.MI.get(), -3, 0);
        // Every nextInt from the level's Random then returns 0, so anything the goal draws from
        // the level is fixed too.
        level.f_46441_ = script(0);
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        scan(mi, wins(mi, 1));
        assertEquals("Surround", mi.Tactic);
        assertEquals("Surround", mate.Tactic);
        assertEquals(player.m_142538_(), mate.TacticPos);
        // 60 on top of the mate's own check, which drops its countdown by 2 though it has no target.
        assertEquals(58, mate.solo_scan);
        assertEquals("", chosenMate.Tactic);
        assertTrue(sounds().contains(ModSounds.MI_ADVANCE.get()));
    }

    @Test
    void option2FallsBack15ToTheGroundTop() {
        // The stone is 15 blocks behind the Mi, on the side away from the player, so the fallback
        // lands on the block above it, at y 1.
        level.m_46597_(new BlockPos(-15, 0, 0), BlockState.STONE);
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        mi.m_21153_(10.0F);
        scan(mi, wins(mi, 2));
        assertEquals(new BlockPos(-15, 1, 0), mi.TacticPos);
        assertEquals(3, mi.Stance);
        assertTrue(sounds().contains(ModSounds.MI_FALL.get()));
    }

    @Test
    void option3ChargesWithASpear() {
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        mi.Weapon = "Spear";
        scan(mi, wins(mi, 3));
        assertEquals(2, amplifier(mi, MobEffects.f_19606_));
        assertEquals(80, mi.blocking);
        assertTrue(sounds().contains(ModSounds.MI_CHARGE.get()));
    }

    @Test
    void option4AttacksAlone() {
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        scan(mi, wins(mi, 4));
        assertEquals(260, mi.solo_scan);
        assertEquals(2, amplifier(mi, MobEffects.f_19617_));
        assertTrue(sounds().contains(ModSounds.MI_ALONE.get()));
    }

    @Test
    void option5RequestsAidFromAFarLeader() {
        // The leader is 50 blocks from the Mi, and TacticTimer 800 is the length of the request.
        EntityMi leader = spawn(ModEntities.MI.get(), -50, 0);
        leader.patrolLeader = true;
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        scan(mi, wins(mi, 5));
        assertEquals(leader.m_142538_(), mi.TacticPos);
        assertEquals(800, mi.TacticTimer);
    }

    @Test
    void option6BuildsTowardAFarTarget() {
        // The bow Mi stands 12 blocks from the player. Its TacticPos is two above the player's
        // block, and it gets an upward speed of 0.7.
        EntityMi mi = spawn(ModEntities.MI.get(), -7, 0);
        mi.builder = true;
        mi.Weapon = "Bow";
        scan(mi, wins(mi, 6));
        assertEquals("Advance", mi.Tactic);
        assertEquals(new BlockPos(5, 2, 0), mi.TacticPos);
        assertEquals(0.7D, mi.m_20184_().f_82480_);
        assertTrue(sounds().contains(ModSounds.MI_CONSTRUCTING.get()));
    }

    @Test
    void option7MountsAFreeLoon() {
        spawn(ModEntities.LOON.get(), -3, 0);
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        scan(mi, wins(mi, 7));
        assertEquals("MountLoon", mi.Tactic);
    }

    @Test
    void option8FallsBack20FromAFlyingTarget() {
        // Lifting the player to y 3 leaves an empty block beneath it, which is the case
        // isTargetFlying tests.
        player.m_6021_(5.5D, 3, 0.5D);
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        scan(mi, wins(mi, 8));
        // Moving 20 away from a player who stands at +x lands at x -20.
        assertEquals(new BlockPos(-20, 0, 0), mi.TacticPos);
        assertEquals(0, amplifier(mi, MobEffects.f_19613_));
    }

    @Test
    void option9Announces() {
        EntityMi mi = spawn(ModEntities.MI.get(), 0, 0);
        mi.chosen = true;
        // With no values, every roll is 0, and a freshly chosen Mi has chosenAnnounced 0, so it
        // announces on the first tick.
        scan(mi);
        assertEquals(6001L, mi.chosenAnnounced);
        assertEquals(3, amplifier(mi, MobEffects.f_19621_));
        assertTrue(sounds().contains(ModSounds.CHOSEN_ANNOUNCE.get()));
    }

    @Test
    void option10RetargetsANearPlayerButNeverWhenTheTargetIsOne() {
        EntityMi mi = chosen(ModEntities.MI.get(), 0, 0);
        // The target is already a player, so option 10 changes nothing and leaves only the reset
        // countdown.
        scan(mi, wins(mi, 10));
        assertEquals(100, mi.solo_scan);
        EntityMi other = chosen(ModEntities.MI.get(), 0, 2);
        // other targets a plain Mi while the player stands close by, so option 10 switches it to
        // the player.
        other.m_6710_(spawn(ModEntities.MI.get(), 2, 2));
        other.f_19796_ = script(wins(other, 10));
        level.tick();
        assertSame(player, other.m_5448_());
        assertTrue(sounds().contains(ModSounds.CHOSEN_TARGET.get()));
    }

    @Test
    void option11WindsBelow40PercentHealth() {
        EntityMi mi = chosen(ModEntities.MI.get(), 0, 0);
        // Health 5 falls below the 40 percent the test's name requires.
        mi.m_21153_(5.0F);
        scan(mi, wins(mi, 11));
        assertEquals(251L, mi.chosenCooldown);
        assertEquals(3, amplifier(mi, MobEffects.f_19605_));
        assertTrue(sounds().contains(ModSounds.CHOSEN_WIND.get()));
    }

    @Test
    void warpAbilitiesMoveTheMi() {
        // Each ability call adds a new chosen Mi at (0, 0), and earlier ones stay in the level and
        // keep ticking.
        EntityMi strike = ability(2, 0);
        assertEquals(new BlockPos(-1, 0, -6), strike.m_142538_());
        assertTrue(sounds().contains(SoundEvents.f_11852_));
        EntityMi dash = ability(4, 0);
        assertEquals("AbilityStrike", dash.Tactic);
        assertEquals(1.0D, dash.m_20184_().f_82479_, 1.0E-9D);
        assertEquals(0.6D, dash.m_20184_().f_82480_, 1.0E-9D);
        EntityMi warp = ability(10, 0);
        assertEquals(new BlockPos(-45, 0, -50), warp.m_142538_());
        assertTrue(player.f_20945_.containsKey(MobEffects.f_19610_));
        // Over a shaft to the void, both stop at the world's lowest block.
        for (int y = -64; y < 0; ++y) {
            level.m_46597_(new BlockPos(-1, y, -6), BlockState.AIR);
            level.m_46597_(new BlockPos(-45, y, -50), BlockState.AIR);
        }
        // The timeout fails the test instead of letting it hang if the search down those shafts
        // does not stop at the lowest block.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            assertEquals(new BlockPos(-1, -64, -6), ability(2, 0).m_142538_());
            assertEquals(new BlockPos(-45, -64, -50), ability(10, 0).m_142538_());
        });
    }

    @Test
    void powerAbilitiesSetStancesTacticsAndEffects() {
        EntityMi iron = ability(3, 0);
        assertEquals(2, iron.Stance);
        assertEquals(4, amplifier(iron, MobEffects.f_19606_));
        EntityMi dodge = ability(6, 0);
        assertEquals("AbilityForce", dodge.Tactic);
        assertTrue(player.f_20945_.containsKey(MobEffects.f_19620_));
        EntityMi impact = ability(8, 0);
        assertEquals("AbilityPound", impact.Tactic);
        assertEquals(2, amplifier(impact, MobEffects.f_19603_));
        EntityMi imprison = ability(9, 0);
        assertEquals("AbilityImprison", imprison.Tactic);
        assertEquals(player.m_142538_(), imprison.TacticPos);
        EntityMi grasp = ability(11, 0);
        assertEquals(2, grasp.Stance);
        assertEquals(6, amplifier(grasp, MobEffects.f_19596_));
    }

    @Test
    void grenadierArsenalAndGasAbilities() {
        // The plus one skips the grenadier that chosen adds next, so only its grenades are
        // counted.
        int before = level.entities.size() + 1;
        EntityMi grenadier = chosen(ModEntities.MI.get(), 0, 0);
        UUID owner = UUID.randomUUID();
        grenadier.tame(owner);
        grenadier.chosenAbility = 5;
        // The 0 picks the first ability slot, which is 5, and the 2 is that ability's roll, which
        // the test expects to throw three grenades.
        scan(grenadier, wins(grenadier, 12, 0, 2));
        List<EntityMi> grenades = added(before);
        assertEquals(3, grenades.size());
        for (EntityMi grenade : grenades) {
            assertTrue(((EntityBombimi) grenade).grenade);
            assertEquals(owner, grenade.getOwnerUUID());
            assertEquals(1.0D, grenade.m_20186_());
            assertEquals(0.75D, grenade.m_20184_().f_82479_, 1.0E-6D);
        }
        assertEquals(211L, grenadier.chosenCooldown);

        // Ability 7 with roll 4 is expected to hand the Mi one item enchanted to level 32.
        EntityMi arsenal = ability(7, 4);
        assertSame(Items.f_42388_, arsenal.m_21205_().item);
        assertEquals(32, arsenal.m_21205_().enchantLevel);

        EntityMi gas = ability(12, 0);
        // The cloud is taken as the last entity added, and its radius is expected to grow by
        // 1/200, or 0.005, each tick.
        AreaEffectCloud cloud = (AreaEffectCloud) level.entities.get(level.entities.size() - 1);
        assertSame(gas, cloud.owner);
        assertEquals(6.0F, cloud.m_19743_());
        assertEquals(200, cloud.m_19748_());
        assertEquals(1.0F / 200, cloud.radiusPerTick, 1.0E-6F);
        assertSame(MobEffects.f_19602_, cloud.effects.get(0).m_19544_());
    }

    @Test
    void summonsRideATonkOrABillooInTheOpen() {
        EntityMi tonkRider = chosen(ModEntities.MI.get(), 0, 0);
        // A roll of 0 after the slot pick summons a tonk, a roll of 1 a billoo at y 10, and a roll
        // of 2 a rally.
        scan(tonkRider, wins(tonkRider, 13, 0));
        Entity tonk = tonkRider.m_20202_();
        assertEquals(-2, ((EntityTonk) tonk).CargoMis);
        assertEquals(12001L, tonkRider.chosenSummon);

        EntityMi billooRider = chosen(ModEntities.MI.get(), 0, 4);
        scan(billooRider, wins(billooRider, 13, 1));
        assertSame(ModEntities.BILLOO.get(), billooRider.m_20202_().m_6095_());
        assertEquals(10.0D, billooRider.m_20202_().m_20186_());
    }

    @Test
    void ralliesDropFromTheSkyOrStandBesideUnderARoof() {
        // The plus one skips the Mi that chosen adds next.
        int before = level.entities.size() + 1;
        EntityMi open = chosen(ModEntities.MI.get(), 0, 0);
        scan(open, wins(open, 13, 2));
        for (EntityMi minion : added(before)) {
            assertSame(ModEntities.MI.get(), minion.m_6095_());
            assertEquals("Descend", minion.Tactic);
            assertEquals("Bow", minion.Weapon);
            // Out in the open, two Bow Mis start 20 blocks up at (-10, -10) and descend to y 0.
            assertEquals(new BlockPos(-10, 20, -10), minion.m_142538_());
            assertEquals(new BlockPos(-10, 0, -10), minion.TacticPos);
        }
        assertEquals(2, added(before).size());

        before = level.entities.size() + 1;
        EntityMi commando = chosen(ModEntities.COMMANDO.get(), 0, 4);
        // The stone three blocks over the commando acts as a roof, so its two commandos appear at
        // y 1 in its own column with no tactic or weapon.
        level.m_46597_(new BlockPos(0, 3, 4), BlockState.STONE);
        scan(commando, wins(commando, 13, 2));
        for (EntityMi minion : added(before)) {
            assertSame(ModEntities.COMMANDO.get(), minion.m_6095_());
            assertEquals(new BlockPos(0, 1, 4), minion.m_142538_());
            assertEquals("", minion.Tactic + minion.Weapon);
        }
        assertEquals(2, added(before).size());
    }
}
