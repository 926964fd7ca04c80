package entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A loon: an object Mi that other Mis mount. */
public class EntityLoon extends EntityMi {

    public EntityLoon(EntityType<? extends EntityLoon> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isObject() {
        return true;
    }
}
