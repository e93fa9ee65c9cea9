// Stand-in for Minecraft's TextRenderer (class_327): glyphs 6 pixels wide.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class class_327 {
    public int method_30880(class_5481 text) {
        int[] width = {0};
        text.accept((index, style, codePoint) -> {
            width[0] += 6;
            return true;
        });
        return width[0];
    }

    /**
     * Breaks lines by counting code points at a fixed width, whereas TextRenderer measures each
     * glyph.
     */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<Integer> codePoints = new ArrayList<>();
        List<class_2583> styles = new ArrayList<>();
        ((class_2561) text).method_30937().accept((index, style, codePoint) -> styles.add(style) && codePoints.add(codePoint));
        List<class_5481> lines = new ArrayList<>();
        int start = 0;
        int space = -1;
        for (int i = 0; i <= codePoints.size(); i++) {
            if (i == codePoints.size() || codePoints.get(i) == '\n') {
                lines.add(line(codePoints, styles, start, i));
                start = i + 1;
            } else if ((i + 1 - start) * 6 > width) {
                int end = space > start ? space : i;
                lines.add(line(codePoints, styles, start, end));
                start = end == space ? end + 1 : end;
                i--;
            } else if (codePoints.get(i) == ' ') {
                space = i;
            }
        }
        return lines;
    }

    private static class_5481 line(List<Integer> codePoints, List<class_2583> styles, int start, int end) {
        return visitor -> IntStream.range(start, end).allMatch(i -> visitor.accept(i - start, styles.get(i), codePoints.get(i)));
    }
}
