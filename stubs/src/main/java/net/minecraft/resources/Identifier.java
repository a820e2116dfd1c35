// Stand-in for Minecraft's net.minecraft.resources.Identifier: a namespaced id such as "renradex:the_sift".
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record Identifier(String getNamespace, String getPath) implements Comparable<Identifier> {
    public static final String DEFAULT_NAMESPACE = "minecraft";
    public static final Codec<Identifier> CODEC = json -> Codec.STRING.parse(json).map(Identifier::parse);
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier(DEFAULT_NAMESPACE, path); }

    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        // Nothing is checked here, while the real Identifier throws on an invalid namespace or
        // path.
        return colon < 0 ? withDefaultNamespace(text) : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
    @Override public int compareTo(Identifier other) { return toString().compareTo(other.toString()); }
}
