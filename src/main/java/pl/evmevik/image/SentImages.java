/*
 * Downloads images named by URL, registers each one as a texture under a random id, and records
 * which chat line it belongs to. onChatLine advances a line counter. onImageReceive stores an
 * Entry with that counter and the image size, then adds a tag line and six blank lines to the chat
 * hud. Together these add LINES_PER_IMAGE lines of space for the picture.
 */
package pl.evmevik.image;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.joml.Vector2i;

public class SentImages {

    public static SentImages INSTANCE = new SentImages();

    /**
     * Equals the one tag line plus the six blank lines added in onImageReceive.
     */
    public static final int LINES_PER_IMAGE = 7;

    /**
     * Counts the calls to onChatLine; each Entry records its value when the image arrives.
     */
    public long currentLineIndex;

    public ArrayList<Entry> images = new ArrayList<>();

    private int counter = 0;

    public void onChatLine() {
        currentLineIndex++;
    }

    public void onImageReceive(String imageUrlRaw) {
        try {
            URL imageUrl = new URI(imageUrlRaw).toURL();

            // Any URI or I/O failure goes to the catch below before an Entry is recorded or the
            // counter changes.
            try (InputStream inputStream = imageUrl.openStream()) {
                class_1011 image = class_1011.method_4309(inputStream);
                // A random UUID in the path gives every download its own texture id, even for the
                // same URL.
                class_2960 id = class_2960.method_60655("0tu", "dynamic/" + UUID.randomUUID());
                class_1043 tex = new class_1043(image);

                class_310.method_1551().method_1531().method_4616(id, tex);
                Vector2i size = new Vector2i(image.method_4307(), image.method_4323());

                images.add(new Entry(currentLineIndex, id, size));

                class_2561 blankLine = class_2561.method_43470(" ");
                class_310 client = class_310.method_1551();
                // The text ends with the counter, so the first image gets 0, the next 1, and so
                // on; the counter goes up only after a successful load.
                class_2561 imageTagLine = class_2561.method_43470("\uE000:" + counter).method_54663(0);
                counter++;
                client.field_1705.method_1743().method_1812(imageTagLine);
                // Six blank lines follow the tag, which makes seven lines in all for each image.
                for (int i = 0; i < 6; i++) {
                    client.field_1705.method_1743().method_1812(blankLine);
                }


            }
        } catch (URISyntaxException | IOException e) {
            e.printStackTrace();
        }
    }

    public SentImages() {
        images = new ArrayList<>();
    }

    public static class Entry {

        public Entry(long index, class_2960 image, Vector2i size) {
            System.out.println("entry added with size: " + size);
            this.index = index;
            this.image = image;
            this.size = size;
        }

        public long index;

        public class_2960 image;
        public Vector2i size;

    }

}
