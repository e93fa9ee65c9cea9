// Stand-in for Minecraft's NativeImageBackedTexture (class_1043).
package net.minecraft;

public class class_1043 extends class_1044 {
    /**
     * Drops the image, while Minecraft's texture keeps it.
     */
    public class_1043(class_1011 image) {
    }
}
