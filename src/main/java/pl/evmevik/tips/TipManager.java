/*
 * Shows one tip at a time from the current Sequence: a dark box with a yellow title, a wrapped
 * white body and a Next button that advances the index. Once no sequence is set or the index
 * passes the last tip, render draws nothing and mouseClicked ignores clicks. getCurrentTip moves
 * the button to the current tip's bottom-right corner each time it runs, so the click area follows
 * the tip being shown.
 */
package pl.evmevik.tips;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import pl.evmevik.widgets.ClearButtonWidget;

public class TipManager {
    private static TipManager instance;

    private final class_310 client = class_310.method_1551();
    private Sequence currentSequence;
    private int currentTip;
    /**
     * The press handler only increments currentTip; going past the end is handled by getCurrentTip
     * returning null.
     */
    private final ClearButtonWidget nextButton = new ClearButtonWidget(client, 0, 0, 40, 16, class_2561.method_43470("Next"), button -> currentTip++);

    private TipManager() {
    }

    public static TipManager getInstance() {
        if (instance == null) {
            instance = new TipManager();
        }
        return instance;
    }

    public void setCurrentSequence(Sequence sequence) {
        // Setting the same sequence again keeps the current index; only a different sequence
        // restarts at the first tip.
        if (sequence != currentSequence) {
            currentSequence = sequence;
            currentTip = 0;
        }
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        Tip tip = getCurrentTip();
        if (tip == null) {
            return;
        }
        context.method_25294(tip.x(), tip.y(), tip.x() + tip.width(), tip.y() + tip.height(), 0xC0000000);
        context.method_51440(client.field_1772, tip.title(), tip.x() + 5, tip.y() + 5, tip.width() - 10, 0xFFFF55, true);
        context.method_51440(client.field_1772, tip.body(), tip.x() + 5, tip.y() + 18, tip.width() - 10, 0xFFFFFF, true);
        nextButton.method_25394(context, mouseX, mouseY, delta);
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (getCurrentTip() != null) {
            nextButton.method_25402(mouseX, mouseY, button);
        }
    }

    private Tip getCurrentTip() {
        if (currentSequence == null || currentTip >= currentSequence.tips.size()) {
            return null;
        }
        Tip tip = currentSequence.tips.get(currentTip);
        nextButton.method_55444(40, 16, tip.x() + tip.width() - 45, tip.y() + tip.height() - 21);
        return tip;
    }
}
