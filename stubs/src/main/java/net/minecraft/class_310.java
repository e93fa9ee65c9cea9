// Stand-in for Minecraft's MinecraftClient (class_310), with the start's commands.
package net.minecraft;

import java.util.List;
import java.util.concurrent.Executor;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329(this);
    public class_746 field_1724 = new class_746();
    public class_437 field_1755;
    private final class_1060 textureManager = new class_1060();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, method_22683().method_4486(), method_22683().method_4502());
        }
    }

    public boolean method_47392() {
        return false;
    }

    public class_1041 method_22683() {
        // Returns a new window object on each call, whereas MinecraftClient keeps a single window.
        return new class_1041();
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public void execute(Runnable task) {
        // Runs every task at once on the caller's thread; MinecraftClient queues tasks that arrive
        // from other threads for its own thread.
        task.run();
    }

    public void command(String line) {
        // MinecraftClient has no such method; it turns one input line into a chat, packet, screen
        // or render action.
        String[] words = line.split(" ", 3);
        String rest = line.substring(words[0].length()).strip();
        switch (words[0]) {
            case "chat" -> field_1705.method_1743().method_1812(class_2561.method_43470(rest));
            case "packet" -> {
                class_9129 buf = new class_9129(Unpooled.buffer());
                for (String field : (words.length > 2 ? words[2] : "").split("\\|", -1)) {
                    if (field.matches("-?\\d+")) {
                        class_9135.field_49675.encode(buf, Integer.parseInt(field));
                    } else if (field.matches("\\[.*]")) {
                        String items = field.substring(1, field.length() - 1);
                        class_9135.field_48554.method_56433(class_9135.method_56363()).encode(buf, items.isEmpty() ? List.of() : List.of(items.split(",")));
                    } else {
                        class_9135.field_48554.encode(buf, field);
                    }
                }
                String[] id = words[1].split(":");
                ClientPlayNetworking.receive(class_2960.method_60655(id[0], id[1]), buf);
            }
            case "open" -> method_1507(new class_408(""));
            case "click" -> {
                if (field_1755 != null) {
                    field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "type" -> {
                if (field_1755 instanceof class_408 chat) {
                    chat.field_2382.method_1852(rest);
                    chat.method_25404(257, 0, 0);
                }
            }
            case "render" -> {
                class_332 context = new class_332(this);
                field_1705.method_1743().method_1805(context, field_1705.method_1738(), 0, 0, field_1755 instanceof class_408);
                if (field_1755 != null) {
                    field_1755.method_25394(context, 0, 0, 0);
                }
            }
        }
    }
}
