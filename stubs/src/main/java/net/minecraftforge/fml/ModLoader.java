// Stand-in for Minecraft Forge's mod loading (FML): finds, constructs and sets up the @Mod classes.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Map<String, BusGroup> BUSES = new LinkedHashMap<>();
    private static final Set<Class<?>> SUBSCRIBED = new HashSet<>();
    private static List<Class<?>> classes;

    /** Constructs the mods with their buses, registers this side's subscribers, fills the registries, sets up, loads tags; again (a client after a server), only the new side's subscribers. */
    public static synchronized void loadMods(net.minecraftforge.api.distmarker.Dist side) {
        boolean first = classes == null;
        if (first) net.minecraft.server.Bootstrap.bootStrap();
        if (first) classes = scan();
        for (Class<?> type : first ? classes : List.<Class<?>>of()) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            BUSES.put(mod.value(), new BusGroup());
            try {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(BUSES.get(mod.value())));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not construct mod " + type, e);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(side) && SUBSCRIBED.add(type)) subscribe(type, BUSES.get(subscriber.modid()));
        }
        if (!first) return;
        net.minecraft.core.registries.BuiltInRegistries.all().forEach(registry -> postModEvent(new RegisterEvent(registry)));
        postModEvent(new EntityAttributeCreationEvent());
        postModEvent(new SpawnPlacementRegisterEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        postModEvent(setup);
        setup.runEnqueuedWork();
        net.minecraft.tags.TagLoader.loadAll();
    }

    /** Posts a mod-bus event to every mod's bus (the client start posts its own setup events here too). */
    @SuppressWarnings("unchecked")
    public static <E> void postModEvent(E event) {
        for (BusGroup bus : BUSES.values()) bus.bus((Class<E>) event.getClass()).post(event);
    }

    /** Its static @SubscribeEvent methods: an event with a static BUS goes there, any other on the mod's bus. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, BusGroup modBus) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Object> event = (Class<Object>) method.getParameterTypes()[0];
            EventBus<Object> bus;
            try {
                bus = (EventBus<Object>) event.getField("BUS").get(null);
            } catch (ReflectiveOperationException e) {
                bus = modBus.bus(event);
            }
            method.setAccessible(true);
            bus.addListener(e -> {
                try {
                    method.invoke(null, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex.getCause());
                }
            });
        }
    }

    /** The classes of the class path's folders naming @Mod or @Mod.EventBusSubscriber (found by name in their bytes). */
    private static List<Class<?>> scan() {
        List<Class<?>> found = new ArrayList<>();
        try {
            Path own = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path root = Path.of(entry);
                if (!Files.isDirectory(root) || root.equals(own)) continue;
                try (java.util.stream.Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                        String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                        found.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not scan the class path for mods", e);
        }
        return found;
    }
}
