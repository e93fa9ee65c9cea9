// Stand-in for Minecraft's StringHelper (class_3544).
package net.minecraft;

public class class_3544 {
    public static String method_43681(String text) {
        return text.length() > 256 ? text.substring(0, 256) : text;
    }
}
