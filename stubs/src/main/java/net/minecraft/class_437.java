// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

public abstract class class_437 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /**
     * Always false; Minecraft's Screen forwards clicks to child widgets.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
