/*
 * A record that adds itself to its sequence's tips on creation.
 */
package pl.evmevik.tips;

import net.minecraft.class_2561;

public record Tip(class_2561 title, class_2561 body, int x, int y, int width, int height, Sequence sequence) {
    public Tip {
        sequence.tips.add(this);
    }
}
