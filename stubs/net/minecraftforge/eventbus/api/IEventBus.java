// Stand-in for Forge under its own name, not Forge: only what the mod, example and tests use.
package net.minecraftforge.eventbus.api;

/** The stand-in posts no events: the bus only marks what was registered on it. */
public interface IEventBus {
}
