// Stand-in for Minecraft's MessageIndicator (class_7591).
package net.minecraft;

/**
 * Plain constants; real indicators carry styling.
 */
public enum class_7591 {
    SINGLE_PLAYER, SYSTEM;

    public static class_7591 method_47391() {
        return SINGLE_PLAYER;
    }

    public static class_7591 method_44751() {
        return SYSTEM;
    }
}
