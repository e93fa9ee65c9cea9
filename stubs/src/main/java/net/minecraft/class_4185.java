// Stand-in for Minecraft's ButtonWidget (class_4185) and its superclasses.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_4185 implements class_8021 {
    protected static final class_7841 field_40754 = Supplier::get;
    private final class_4241 onPress;
    private int x;
    private int y;
    private int width;
    private int height;
    private final class_2561 message;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        method_55444(width, height, x, y);
        this.message = message;
        this.onPress = onPress;
    }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * Any mouse button presses it, with no active or visible check, unlike ButtonWidget, which
     * also plays a click sound.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        method_25306();
        return true;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_47400(class_7919 tooltip) {
    }

    public void method_55444(int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
