// Stand-in for Forge under its own name, not Forge: only what the mod, example and tests use.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
