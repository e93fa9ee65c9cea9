/*
 * Holds one chat tab: its id, its square button, the lines saved while it was hidden, and a stack
 * of messages that arrived while it was not shown. Tabs sit in a row along the bottom of the
 * screen, placed by their index.
 */
package pl.evmevik.chats;

import java.util.ArrayList;
import java.util.Stack;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_7919;

import pl.evmevik.widgets.ClearButtonWidget;

public class CustomChat {
    /**
     * Filled by ChatHandler.setSelectedChat when this tab is left, and replayed into the hud when
     * it is chosen again.
     */
    final ArrayList<class_303> lines = new ArrayList<>();
    final Stack<class_303> stack = new Stack<>();
    final class_2960 ID;
    final ClearButtonWidget widget;
    final int index;
    public int rightX;
    public int topY;

    public CustomChat(class_310 client, class_2960 chatId, int index, int screenHeight, String tooltip, String shortName) {
        var chatHandler = ChatHandler.getInstance();
        ID = chatId;
        // Buttons are 16 wide with a 2-pixel gap, so x is 2 + index*18; index 2 gives x 38, and
        // clicking the button selects this tab.
        this.widget = new ClearButtonWidget(
                client, // client
                2 + ((index * 16) + (index * 2)), // x
                screenHeight - 32, // y
                16, // width
                16, // height
                class_2561.method_43470(shortName),
                button -> chatHandler.setSelectedChat(this));

        this.widget.setId(this.ID);
        this.widget.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
        this.index = index;

        // rightX is x plus the width, 54 for index 2, and topY is 32 above the bottom, 448 on a
        // screen 480 high.
        this.rightX = 2 + ((index * 16) + (index * 2)) + 16;
        this.topY = screenHeight - 32;
    }

    public boolean doesStackHaveItems() {
        return !stack.isEmpty();
    }

    public ClearButtonWidget widget() {
        return widget;
    }

    public void recalculateWidgetPos(int screenWidth, int screenHeight) {
        // Uses the same formulas as the constructor, so only the height changes the position; the
        // width argument is not used.
        this.widget.method_55444(16, 16, 2 + ((index * 16) + (index * 2)), screenHeight - 32);

        this.rightX = 2 + ((index * 16) + (index * 2)) + 16;
        this.topY = screenHeight - 32;
    }

}
