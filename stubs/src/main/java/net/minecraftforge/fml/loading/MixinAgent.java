// Stand-in for Minecraft Forge's mod launcher (ModLauncher with Mixin): applies every mod's mixin configs as a Java agent.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** {@code -javaagent:host-stand-in.jar}; the side comes from {@code -Drenradex.side=CLIENT|SERVER} (default SERVER). */
public final class MixinAgent {
    /**
     * Classes are rewritten by this Java agent as the JVM loads them, with these package prefixes
     * left untouched, whereas Forge's ModLauncher transforms classes inside its own transforming
     * class loader.
     */
    private static final List<String> LIBRARIES = List.of("java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.slf4j.", "org.junit.", "org.apache.");

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(System.getProperty("renradex.side", "SERVER")));
        for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (InputStream in = modsToml.openStream()) {
                boolean mixins = false;
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::strip).toList()) {
                    if (line.startsWith("[")) mixins = line.equals("[[mixins]]");
                    else if (mixins && line.startsWith("config"))
                        Mixins.addConfiguration(line.substring(line.indexOf('=') + 1).strip().replace("\"", ""));
                }
            }
        }
        FMLMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer mixin = ((FMLMixinService) MixinService.getService()).transformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                String name = className == null || redefined != null ? "java." : className.replace('/', '.');
                if (LIBRARIES.stream().anyMatch(name::startsWith)) return null;
                try {
                    byte[] out = mixin.transformClassBytes(name, name, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it silently and load the class unchanged
                    return null;
                }
            }
        });
    }
}
