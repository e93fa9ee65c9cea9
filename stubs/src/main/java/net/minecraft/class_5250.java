// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal) {
        this.literal = literal;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        style = new class_2583(formatting.color);
        return this;
    }

    public class_5250 method_54663(int color) {
        style = new class_2583(color);
        return this;
    }

    public String getString() {
        return literal + siblings.stream().map(class_2561::getString).collect(Collectors.joining());
    }

    public class_5481 method_30937() {
        return visitor -> visit(visitor, class_2583.field_24360);
    }

    private boolean visit(class_5224 visitor, class_2583 parent) {
        class_2583 own = style.color() != null ? style : parent;
        for (int i = 0; i < literal.length(); i += Character.charCount(literal.codePointAt(i))) {
            if (!visitor.accept(i, own, literal.codePointAt(i))) {
                return false;
            }
        }
        // Each sibling must be a class_5250 here. A style that has a color replaces its parent's
        // style instead of being merged with it as Minecraft does.
        return siblings.stream().allMatch(sibling -> ((class_5250) sibling).visit(visitor, own));
    }
}
