// Stand-in for NeoForge's mod loader: constructs the @Mod class, registers the @EventBusSubscriber classes and fires the loading events.
package net.neoforged.fml;

import java.lang.annotation.Annotation;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<Class<?>> CLASSES = new ArrayList<>();

    public static synchronized void load(Dist dist) throws Exception {
        if (!CLASSES.isEmpty()) return;
        List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR);
        for (URL root : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path classes = Path.of(root.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(classes)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                    String name = classes.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                    CLASSES.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> modClass : getClassesAnnotatedWith(Mod.class)) {
            Language.NAMESPACES.add(modClass.getAnnotation(Mod.class).value());
            // Only a public constructor taking just an IEventBus is found, unlike NeoForge, which
            // also accepts constructors taking the mod container or Dist.
            modClass.getConstructor(IEventBus.class).newInstance(modBus);
        }
        for (Class<?> subscriber : getClassesAnnotatedWith(EventBusSubscriber.class)) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            // The subscriber's modid is not checked, so a class is registered whatever mod it
            // names, unlike NeoForge, which binds a subscriber only to its own mod.
            if (Arrays.asList(annotation.value()).contains(dist)) (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        for (Registry<?> registry : List.of(NeoForgeRegistries.FLUID_TYPES, BuiltInRegistries.FLUID, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.MENU, BuiltInRegistries.CREATIVE_MODE_TAB, BuiltInRegistries.RECIPE_TYPE, BuiltInRegistries.RECIPE_SERIALIZER))
            modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterClientExtensionsEvent());
            modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    public static List<Class<?>> getClassesAnnotatedWith(Class<? extends Annotation> annotation) { return CLASSES.stream().filter(type -> type.isAnnotationPresent(annotation)).toList(); }
}
