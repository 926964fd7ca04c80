package entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A tonk: a Mi that carries CargoMis Mis. */
public class EntityTonk extends EntityMi {

    public int CargoMis;

    public EntityTonk(EntityType<? extends EntityTonk> type, Level level) {
        super(type, level);
    }
}
