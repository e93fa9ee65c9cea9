// Stand-in for Minecraft's ChatHud (class_338): lines are all kept, and none fades or scrolls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final class_310 field_2062;
    private final List<class_303> field_2061 = new ArrayList<>();
    private final List<class_5481> field_2064 = new ArrayList<>();

    public class_338(class_310 client) {
        field_2062 = client;
    }

    public void method_1805(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused) {
        int bottom = field_2062.method_22683().method_4502() - 40;
        for (int r = 0; r < field_2064.size() && r < (focused ? 20 : 10); r++) {
            int y = bottom - r * 9;
            context.method_35720(field_2062.field_1772, field_2064.get(r), 4, y - 8, 0xFFFFFFFF);
        }
    }

    public void method_1812(class_2561 message) {
        method_44811(message, null, field_2062.method_47392() ? class_7591.method_47391() : class_7591.method_44751());
    }

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        class_303 line = new class_303(field_2062.field_1705.method_1738(), message, signature, indicator);
        method_1815(line);
        method_58744(line);
    }

    private void method_1815(class_303 message) {
        // Wraps at a fixed 320 pixels, whereas ChatHud uses the width from its chat settings.
        field_2062.field_1772.method_1728(message.comp_893(), 320).forEach(field_2064::addFirst);
    }

    private void method_58744(class_303 message) {
        field_2061.addFirst(message);
    }

    private void method_44813() {
        field_2064.clear();
        field_2061.reversed().forEach(this::method_1815);
    }

    /**
     * Empty here, unlike ChatHud, which records the sent message in its history.
     */
    public void method_1803(String message) {
    }
}
