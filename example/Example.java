// Does the host's part: loads the mod into the stand-in world of stubs/ and prints what MiScanSolo does.
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import com.mialliance.ModMain;

import entities.EntityMi;
import entities.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Example {

    /**
     * Seeds the level's Random from args[0], or 1 when no argument is given. It places a player,
     * four Mis in a row along z and a loon, then ticks 400 times. On each tick it prints every new
     * sound and every Mi whose state line changed, each with the tick number.
     */
    public static void main(String[] args) {
        // A first argument that is not a number makes parseLong throw before anything is built.
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        // Constructed first so that the entity types read by ModEntities.MI.get() below are
        // already registered.
        new ModMain();
        Level level = new Level();
        level.f_46441_ = new Random(seed);
        Player player = new Player(level);
        player.m_6021_(8.5D, 0, 7.5D);
        level.m_7967_(player);
        String[] weapons = {"", "Bow", "Spear", "Sword"};
        for (int n = 0; n < weapons.length; ++n) {
            EntityMi mi = ModEntities.MI.get().m_20615_(level);
            mi.m_6021_(0.5D, 0, n * 5 + 0.5D);
            // Each Mi draws from its own Random seeded with seed + n, so with seed 1 the four Mis
            // use 1, 2, 3 and 4.
            mi.f_19796_ = new Random(seed + n);
            mi.Weapon = weapons[n];
            mi.m_6710_(player);
            level.m_7967_(mi);
            // Only the first, unarmed Mi becomes chosen, with ability slots 5 and 12.
            if (n == 0) {
                mi.chosen = true;
                mi.chosenAbility = 5;
                mi.chosenAbility2 = 12;
            }
        }
        EntityMi loon = ModEntities.LOON.get().m_20615_(level);
        loon.m_6021_(-3.5D, 0, 15.5D);
        level.m_7967_(loon);

        Map<Entity, String> names = new HashMap<>();
        Map<Entity, String> states = new HashMap<>();
        // Takes baseline states before tick 1, so the first tick prints only what changed.
        for (Entity entity : level.entities) {
            if (entity instanceof EntityMi mi) states.put(mi, state(mi));
        }
        int heard = 0;
        for (int t = 1; t <= 400; ++t) {
            level.tick();
            // heard counts the sounds already printed, so each tick prints only the sounds
            // appended since the last tick.
            for (; heard < level.sounds.size(); ++heard) {
                Level.PlayedSound played = level.sounds.get(heard);
                System.out.println("t=" + t + " " + name(names, played.source()) + " plays " + played.sound());
            }
            for (Entity entity : level.entities) {
                if (!(entity instanceof EntityMi mi)) continue;
                String state = state(mi);
                // put returns the previous line, so the state prints only on a change. A Mi that
                // appears mid-run has null there, so its first state always prints.
                if (!state.equals(states.put(mi, state))) System.out.println("t=" + t + " " + name(names, mi) + ": " + state);
            }
        }
    }

    private static String state(EntityMi mi) {
        // Effects are sorted as text, so equal effect sets give equal lines whatever the map
        // order.
        return "Tactic=" + mi.Tactic + " TacticPos=" + mi.TacticPos + " Stance=" + mi.Stance
                + " effects=" + mi.f_20945_.values().stream().map(Object::toString).sorted().toList();
    }

    private static String name(Map<Entity, String> names, Entity entity) {
        // The number is the map size at the entity's first naming, so labels count up in order of
        // first print. The "(chosen)" tag is fixed at that moment.
        return names.computeIfAbsent(entity, (e) -> e.getClass().getSimpleName() + "#" + names.size() + (e instanceof EntityMi mi && mi.isChosen() ? " (chosen)" : ""));
    }
}
