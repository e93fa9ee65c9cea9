// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): prints what it sends.
package net.minecraft;

public class class_634 {
    public void method_45730(String command) {
        // Prints here, while Minecraft sends a packet.
        System.out.println("to server: /" + command);
    }

    public void method_45729(String message) {
        System.out.println("to server: " + message);
    }
}
