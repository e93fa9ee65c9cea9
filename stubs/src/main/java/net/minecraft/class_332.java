// Stand-in for Minecraft's DrawContext (class_332): prints each draw call.
package net.minecraft;

import java.util.function.Function;

public class class_332 {
    private final class_310 client;

    public class_332(class_310 client) {
        this.client = client;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d #%08x%n", x1, y1, x2, y2, color);
    }

    public int method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        StringBuilder line = new StringBuilder("text " + x + "," + y + " ");
        int[] current = {-1};
        text.accept((index, style, codePoint) -> {
            int rgb = style.color() != null ? style.color() : color & 0xFFFFFF;
            if (current[0] != rgb) {
                line.append(String.format("[%06x]", current[0] = rgb));
            }
            line.appendCodePoint(codePoint);
            return true;
        });
        System.out.println(line);
        return x + textRenderer.method_30880(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        class_5481 ordered = text.method_30937();
        method_35720(textRenderer, ordered, centerX - textRenderer.method_30880(ordered) / 2, y, color);
    }

    /**
     * The shadow flag is ignored here, unlike DrawContext, which draws a shadow when it is true.
     */
    public void method_51440(class_327 textRenderer, class_5348 text, int x, int y, int width, int color, boolean shadow) {
        for (class_5481 line : textRenderer.method_1728(text, width)) {
            method_35720(textRenderer, line, x, y, color);
            y += 9;
        }
    }

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u, v and the texture sizes are ignored; the printout only reports whether method_1531
        // holds the id.
        draw("texture", layers, texture, client.method_1531().containsKey(texture), x, y, width, height);
    }

    public void method_52708(Function<class_2960, class_1921> layers, class_2960 sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        String path = "/assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
        draw("sprite", layers, sprite, getClass().getResource(path) != null, x, y, width, height);
    }

    private void draw(String kind, Function<class_2960, class_1921> layers, class_2960 id, boolean found, int x, int y, int width, int height) {
        layers.apply(id);
        System.out.println(kind + " " + id + (found ? " " : " (missing) ") + x + "," + y + " " + width + "x" + height);
    }
}
