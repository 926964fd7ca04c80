package entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A bombimi: an object Mi that a grenadier throws. */
public class EntityBombimi extends EntityMi {

    public boolean grenade;

    public EntityBombimi(EntityType<? extends EntityBombimi> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isObject() {
        return true;
    }

    /** Marks it as thrown. */
    public void setGrenade() {
        grenade = true;
    }
}
