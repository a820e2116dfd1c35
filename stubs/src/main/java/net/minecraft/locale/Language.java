// Stand-in for Minecraft's net.minecraft.locale.Language: the en_us translations of every namespace on the class path.
package net.minecraft.locale;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Language {
    private static final Pattern LANG_FILE = Pattern.compile("assets/([^/]+)/lang/en_us\\.json");
    private static volatile Language instance;

    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** The language, loaded from the class path on first use. */
    public static Language getInstance() {
        Language lang = instance;
        if (lang == null) {
            synchronized (Language.class) {
                if (instance == null) instance = load();
                lang = instance;
            }
        }
        return lang;
    }

    public boolean has(String key) {
        return entries.containsKey(key);
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    /** The text for {@code key}, or the key itself. */
    public String getOrDefault(String key) {
        return getOrDefault(key, key);
    }

    /** Reads every assets/<namespace>/lang/en_us.json on the class path, namespaces in name order. */
    private static Language load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Language.class.getClassLoader();
        Set<String> namespaces = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources("assets"))) namespacesAt(url, namespaces);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String classPath = System.getProperty("java.class.path", "");
        Deque<File> pending = new ArrayDeque<>();
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) pending.add(new File(entry));
        }
        Set<File> seen = new LinkedHashSet<>();
        while (!pending.isEmpty()) {
            File f = pending.poll().getAbsoluteFile();
            if (seen.add(f)) scanClassPathEntry(f, namespaces, pending);
        }
        Map<String, String> entries = new HashMap<>();
        for (String ns : namespaces) {
            try {
                for (URL url : Collections.list(loader.getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                            if (e.getValue().isJsonPrimitive()) entries.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new Language(entries);
    }

    /** Namespaces under an "assets" folder found by the class loader (a directory or a folder inside a jar). */
    private static void namespacesAt(URL assets, Set<String> namespaces) throws IOException {
        if ("file".equals(assets.getProtocol())) {
            File[] dirs = toFile(assets).listFiles(File::isDirectory);
            if (dirs != null) for (File d : dirs) if (new File(d, "lang/en_us.json").isFile()) namespaces.add(d.getName());
        } else if ("jar".equals(assets.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) assets.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                scanJar(jar, namespaces);
            }
        }
    }

    /** Namespaces in a class path directory or jar; a jar's manifest Class-Path entries are queued as well. */
    private static void scanClassPathEntry(File f, Set<String> namespaces, Deque<File> pending) {
        if (f.isDirectory()) {
            File[] dirs = new File(f, "assets").listFiles(File::isDirectory);
            if (dirs != null) for (File d : dirs) if (new File(d, "lang/en_us.json").isFile()) namespaces.add(d.getName());
        } else if (f.isFile() && f.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(f)) {
                scanJar(jar, namespaces);
                Manifest manifest = jar.getManifest();
                String extra = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (extra != null) {
                    for (String ref : extra.trim().split("\\s+")) {
                        try {
                            URL url = f.getParentFile().toURI().resolve(ref).toURL();
                            if ("file".equals(url.getProtocol())) pending.add(toFile(url));
                        } catch (IOException | IllegalArgumentException ignored) {
                            // Not a local file: nothing to scan.
                        }
                    }
                }
            } catch (IOException ignored) {
                // Unreadable jar: it holds no languages we can use.
            }
        }
    }

    private static void scanJar(JarFile jar, Set<String> namespaces) {
        for (JarEntry e : Collections.list(jar.entries())) {
            Matcher m = LANG_FILE.matcher(e.getName());
            if (m.matches()) namespaces.add(m.group(1));
        }
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            return new File(url.getPath());
        }
    }
}
