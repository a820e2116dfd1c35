// Stand-in for GeckoLib's com.geckolib.renderer.base.BoneSnapshot: one bone's pose for a render pass.
package com.geckolib.renderer.base;

public class BoneSnapshot {
    public float rotX, rotY, rotZ, x, y, z;
    public boolean skipRender, skipChildrenRender;

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public BoneSnapshot setRotX(float rot) { rotX = rot; return this; }
    public BoneSnapshot setRotY(float rot) { rotY = rot; return this; }
    public BoneSnapshot setRotZ(float rot) { rotZ = rot; return this; }
    public BoneSnapshot setTranslation(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
    public BoneSnapshot skipRender(boolean skip) { skipRender = skip; return this; }
    public BoneSnapshot skipChildrenRender(boolean skip) { skipChildrenRender = skip; return this; }
}
