// Stand-in for the host: does what Forge and the Minecraft server do at start-up for this mod, in their order.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.beltevel.BelteVel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.brewing.BrewingRecipeRegisterEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static final List<ResourceLocation> CHEST_TABLES = Stream.of(
                    "village/village_plains_house", "village/village_desert_house", "village/village_savanna_house",
                    "village/village_snowy_house", "village/village_taiga_house", "simple_dungeon", "abandoned_mineshaft",
                    "stronghold_corridor", "jungle_temple", "desert_pyramid", "shipwreck_treasure", "underwater_ruin_big",
                    "end_city_treasure", "buried_treasure", "igloo_chest", "woodland_mansion")
            .map(path -> ResourceLocation.withDefaultNamespace("chests/" + path))
            .toList();

    /** Constructs the mod and starts the server; the mod's registries are static, so once per JVM. */
    public static MinecraftServer start() {
        new BelteVel();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(Registries.POTION, BuiltInRegistries.POTION));

        // Only the two container recipes are set up here, while Minecraft adds every vanilla
        // potion mix before posting the event, so this brewing knows little beyond the mod's
        // mixes.
        PotionBrewing.Builder brewing = new PotionBrewing.Builder();
        brewing.addContainerRecipe(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
        brewing.addContainerRecipe(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);
        MinecraftForge.EVENT_BUS.post(new BrewingRecipeRegisterEvent(brewing));

        Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();
        for (ResourceLocation id : CHEST_TABLES) {
            // Each table starts with no pools here, while Minecraft's chest tables already hold
            // their vanilla loot when the event is posted.
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
            lootTables.put(id, table);
        }

        MinecraftServer server = new MinecraftServer(new Level(brewing.build()), lootTables);
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    public static void main(String[] args) {
        MinecraftServer server = start();
        long potions = BuiltInRegistries.POTION.keySet().stream()
                .filter(id -> id.getNamespace().equals(BelteVel.MOD_ID))
                .count();
        List<ResourceLocation> gained = server.lootTables().entrySet().stream()
                .filter(table -> table.getValue().getPool("beltevel_structure_potions") != null)
                .map(Map.Entry::getKey)
                .toList();
        System.out.println("Registered " + potions + " beltevel potions");
        System.out.println("beltevel_structure_potions added to " + gained.size() + " of " + server.lootTables().size() + " chest tables: " + gained);
    }
}
