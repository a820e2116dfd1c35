// Stand-in for GeckoLib's com.geckolib.renderer.base.BoneSnapshots: a pass's bones by name.
package com.geckolib.renderer.base;

import java.util.*;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    /**
     * Any name gives a new bone here; GeckoLib gives an empty Optional for a missing bone.
     */
    public Optional<BoneSnapshot> get(String name) { return Optional.of(bones.computeIfAbsent(name, n -> new BoneSnapshot())); }
}
