/*
 * A button whose render draws only its message, with no background, centred on the button, in
 * yellow when selected is set and white otherwise.
 */
package pl.evmevik.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class ClearButtonWidget extends class_4185 {
    private final class_310 client;
    private class_2960 id;
    private boolean selected;

    public ClearButtonWidget(class_310 client, int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
        this.client = client;
    }

    public void setId(class_2960 id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // (height - 8) / 2 sets the text's vertical offset: a 16-high button at y 0 draws it at y
        // 4.
        context.method_27534(client.field_1772, method_25369(), method_46426() + method_25368() / 2, method_46427() + (method_25364() - 8) / 2, selected ? 0xFFFF55 : 0xFFFFFF);
    }
}
