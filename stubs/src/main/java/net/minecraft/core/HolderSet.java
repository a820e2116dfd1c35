// Stand-in for Minecraft's net.minecraft.core.HolderSet: a set of registry entries, listed or named by a tag.
package net.minecraft.core;

public interface HolderSet<T> {
    boolean contains(Holder<T> holder);

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) { return java.util.List.of(holders)::contains; }

    /** The entries of a registry that belong to a tag (read when asked, as tags are filled after the set is made). */
    record Named<T>(Registry<T> registry, net.minecraft.tags.TagKey<T> key) implements HolderSet<T> {
        @Override public boolean contains(Holder<T> holder) { return holder.is(key); }
    }
}
