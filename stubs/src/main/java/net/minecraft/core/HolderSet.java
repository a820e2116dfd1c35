// Stand-in for Minecraft's net.minecraft.core.HolderSet: a set of registry entries, listed or named by a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();

    boolean contains(Holder<T> holder);

    default int size() {
        return (int) stream().count();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return stream().iterator();
    }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        return new Direct<>(List.copyOf(holders));
    }

    /** The entries listed when the set was made. */
    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override
        public Stream<Holder<T>> stream() {
            return contents.stream();
        }

        @Override
        public boolean contains(Holder<T> holder) {
            return contents.contains(holder);
        }
    }

    /** The entries of a registry that belong to a tag, read when asked (tags are filled after the set is made). */
    record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
        @Override
        public Stream<Holder<T>> stream() {
            return StreamSupport.stream(registry.spliterator(), false).map(registry::wrapAsHolder).filter(h -> h.is(key));
        }

        @Override
        public boolean contains(Holder<T> holder) {
            return holder.is(key);
        }
    }
}
