// Stand-in for Minecraft's InGameHud (class_329).
package net.minecraft;

public class class_329 {
    private final class_338 chatHud;

    public class_329(class_310 client) {
        chatHud = new class_338(client);
    }

    public class_338 method_1743() {
        return chatHud;
    }

    /**
     * Always 0; InGameHud counts ticks.
     */
    public int method_1738() {
        return 0;
    }
}
