// Stand-in for Forge under its own name, not Forge: only what the mod, example and tests use.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {

    private final ResourceLocation name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation name, Supplier<? extends T> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    void create() {
        value = supplier.get();
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + name);
        return value;
    }
}
