/*
 * Wires the mod into Forge when it is constructed: potion registration attaches to the mod event
 * bus, while brewing recipes, StructureLoot.modify and the opt-in validation each listen on the
 * global Forge bus.
 */
package com.beltevel;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/// Common mod entrypoint. All content arrives through Forge's
/// DeferredRegister and event bus.
@Mod(BelteVel.MOD_ID)
public final class BelteVel {
    public static final String MOD_ID = "beltevel";

    public BelteVel() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Must run during construction so the deferred potion entries are bound before anything
        // calls holder().
        ModPotions.register(modBus);
        MinecraftForge.EVENT_BUS.addListener(BrewingRecipes::register);
        MinecraftForge.EVENT_BUS.addListener(StructureLoot::modify);
        MinecraftForge.EVENT_BUS.addListener(RuntimeValidation::onServerStarted);
    }
}
