// Stand-in for Minecraft Forge's mod loading (FML): finds the @Mod classes on the class path, constructs each
// with its own mod bus (registering its @Mod.EventBusSubscriber classes for this side), fills the registries
// through the mods' registers, then fires the entity attribute and spawn placement events and common setup,
// as Forge does at start.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModLoader");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, BusGroup> BUSES = new LinkedHashMap<>();
    private static Dist dist;

    private ModLoader() {}

    /** Loads every mod once: constructs it, then fills each registry in turn. Later calls change nothing. */
    public static synchronized Map<String, Object> loadMods(Dist side) {
        if (dist != null) return MODS;
        dist = side;
        Bootstrap.bootStrap();
        List<String> subscribers = new ArrayList<>();
        Map<String, String> found = scan(subscribers);
        found.forEach((modId, className) -> {
            BusGroup bus = new BusGroup(modId);
            BUSES.put(modId, bus);
            MODS.put(modId, construct(className, new FMLJavaModLoadingContext(modId, bus)));
            LOGGER.info("Constructed mod {} ({})", modId, className);
        });
        subscribers.forEach(ModLoader::subscribe);
        for (MappedRegistry<?> registry : BuiltInRegistries.all()) {
            RegisterEvent event = new RegisterEvent(registry);
            BUSES.values().forEach(bus -> bus.post(event));
        }
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        BUSES.values().forEach(bus -> bus.post(attributes));
        SpawnPlacementRegisterEvent placements = new SpawnPlacementRegisterEvent();
        BUSES.values().forEach(bus -> bus.post(placements));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        BUSES.values().forEach(bus -> bus.post(setup));
        setup.runEnqueuedWork();
        net.minecraft.tags.TagLoader.loadAll();
        LOGGER.info("Loaded {} mod(s) on {}: {}", MODS.size(), side, MODS.keySet());
        return MODS;
    }

    public static Dist dist() {
        return dist;
    }

    public static Map<String, BusGroup> modBuses() {
        return BUSES;
    }

    private static Object construct(String className, FMLJavaModLoadingContext context) {
        try {
            Class<?> type = Class.forName(className);
            try {
                return type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                return type.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod class " + className, e);
        }
    }

    /**
     * Registers the static {@code @SubscribeEvent} methods of an {@code @Mod.EventBusSubscriber} class: an event
     * with its own static {@code BUS} goes there, any other (a mod-bus event) on the subscriber's mod bus.
     */
    private static void subscribe(String className) {
        Class<?> type;
        try {
            type = Class.forName(className, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Mod.EventBusSubscriber info = type.getAnnotation(Mod.EventBusSubscriber.class);
        if (!List.of(info.value()).contains(dist)) return;
        BusGroup modBus = BUSES.get(info.modid());
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())
                    || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            eventBus(method.getParameterTypes()[0], modBus).addListener(event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        LOGGER.info("Registered event subscriber {}", className);
    }

    @SuppressWarnings("unchecked")
    private static EventBus<Object> eventBus(Class<?> eventType, BusGroup modBus) {
        try {
            Field field = eventType.getField("BUS");
            if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof EventBus<?> bus) {
                return (EventBus<Object>) bus;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // a mod-bus event
        }
        if (modBus == null) throw new IllegalStateException("No mod bus for the subscriber of " + eventType.getName());
        return (EventBus<Object>) modBus.bus(eventType);
    }

    /** The @Mod classes of the class path's folders (the stand-in's own excepted), by mod id; adds the event subscribers found. */
    private static Map<String, String> scan(List<String> subscribers) {
        Map<String, String> found = new LinkedHashMap<>();
        Path own;
        try {
            own = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            Path root = Path.of(entry);
            if (!Files.isDirectory(root) || root.equals(own)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    readModId(file, found, subscribers);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    private static void readModId(Path file, Map<String, String> found, List<String> subscribers) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            ClassReader reader = new ClassReader(in);
            List<String> modId = new ArrayList<>();
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (SUBSCRIBER.equals(descriptor)) subscribers.add(reader.getClassName().replace('/', '.'));
                    if (!MOD.equals(descriptor)) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("value".equals(name)) modId.add((String) value);
                        }
                    };
                }
            }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            if (!modId.isEmpty()) found.put(modId.getFirst(), reader.getClassName().replace('/', '.'));
        }
    }
}
