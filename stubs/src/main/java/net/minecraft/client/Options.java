// Stand-in for Minecraft's net.minecraft.client.Options: the client's key bindings and camera.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward"), keyJump = new KeyMapping("key.jump"),
            keyShift = new KeyMapping("key.sneak"), keySprint = new KeyMapping("key.sprint");
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType type) { cameraType = type; }
}
