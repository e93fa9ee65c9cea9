// Stand-in for Minecraft's ClientPlayerEntity (class_746).
package net.minecraft;

/**
 * Fixed name, unlike a real player.
 */
public class class_746 {
    public final class_634 field_3944 = new class_634();

    public class_2561 method_5476() {
        return class_2561.method_43470("Steve");
    }

    public class_2561 method_5477() {
        return method_5476();
    }
}
