/*
 * Declares the mod's entity types in one deferred register under the mod id. Each type is a
 * CREATURE built from a constructor reference. MI, COMMANDO, GOOB and BILLOO all construct
 * EntityMi and differ only by registry name, while TONK, BOMBIMI and LOON construct their own
 * subclasses.
 */
package entities;

import com.mialliance.ModMain;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, ModMain.MODID);

    public static final RegistryObject<EntityType<EntityMi>> MI = register("mi", EntityMi::new);
    public static final RegistryObject<EntityType<EntityMi>> COMMANDO = register("commando", EntityMi::new);
    public static final RegistryObject<EntityType<EntityMi>> GOOB = register("goob", EntityMi::new);
    public static final RegistryObject<EntityType<EntityMi>> BILLOO = register("billoo", EntityMi::new);
    public static final RegistryObject<EntityType<EntityTonk>> TONK = register("tonk", EntityTonk::new);
    public static final RegistryObject<EntityType<EntityBombimi>> BOMBIMI = register("bombimi", EntityBombimi::new);
    public static final RegistryObject<EntityType<EntityLoon>> LOON = register("loon", EntityLoon::new);

    /**
     * The type parameter links each handle to the class its factory makes, so LOON.get().m_20615_
     * returns an EntityLoon with no cast. The builder is given the same name as the registry
     * entry.
     */
    private static <T extends EntityMi> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.CREATURE).m_20712_(name));
    }
}
