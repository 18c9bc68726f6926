// Stand-in for Minecraft 1.21.1's MinecraftServer: the overworld and the loaded chest loot tables.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public record MinecraftServer(Level overworld, Map<ResourceLocation, LootTable> lootTables) {
    public RegistryAccess registryAccess() {
        return new RegistryAccess();
    }
}
