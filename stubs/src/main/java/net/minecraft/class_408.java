// Stand-in for Minecraft's ChatScreen (class_408).
package net.minecraft;

import org.apache.commons.lang3.StringUtils;

public class class_408 extends class_437 {
    protected class_342 field_2382;
    /**
     * originalChatText is ignored, whereas ChatScreen starts its text field with it.
     */
    public class_408(String originalChatText) {
        super(class_2561.method_43470("Chat"));
    }

    protected void method_25426() {
        field_2382 = new class_342();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257 || keyCode == 335) {
            method_44056(field_2382.method_1882(), true);
            field_22787.method_1507(null);
            return true;
        }
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * addToHistory is ignored, unlike ChatScreen, which then adds the text to the chat history.
     */
    public void method_44056(String chatText, boolean addToHistory) {
        chatText = class_3544.method_43681(StringUtils.normalizeSpace(chatText.trim()));
        if (chatText.isEmpty()) {
            return;
        }
        if (chatText.startsWith("/")) {
            field_22787.field_1724.field_3944.method_45730(chatText.substring(1));
        } else {
            field_22787.field_1724.field_3944.method_45729(chatText);
        }
    }
}
