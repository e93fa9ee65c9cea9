/*
 * Keeps one message buffer per chat tab and swaps the chat hud's message list whenever a tab is
 * picked. Incoming messages go through onMessage: a message for the tab on screen returns true so
 * the caller shows it, and any other message is pushed onto that tab's pending stack.
 * setSelectedChat saves the hud's current lines into the tab being left, then loads the new tab's
 * pending and saved lines. The find methods build a class_408 screen whenever the chats list is
 * empty, before searching it. Outgoing group text is normalized, then sent either as a command or
 * as a GroupChatC2SMessagePayload.
 */
package pl.evmevik.chats;

import java.util.ArrayList;
import java.util.Collections;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_3544;
import net.minecraft.class_408;
import net.minecraft.class_7469;
import net.minecraft.class_7591;
import net.minecraft.class_8021;

import org.apache.commons.lang3.StringUtils;

import pl.evmevik.packet.GroupChatC2SMessagePayload;
import pl.evmevik.widgets.ClearButtonWidget;

public class ChatHandler {
    /**
     * Created lazily by getInstance, and every CustomChat button sends its clicks to this one
     * handler.
     */
    private static ChatHandler instance;

    private ChatHandler() {
    }

    public static ChatHandler getInstance() {
        if (instance == null) {
            instance = new ChatHandler();
        }
        return instance;
    }

    /**
     * The find methods fall back to the first element of this list when nothing matches.
     */
    public final ArrayList<CustomChat> chats = new ArrayList<>();

    private class_310 client = class_310.method_1551();

    /**
     * Id of the tab whose messages are in the hud list right now; it starts on the all-chat tab.
     */
    private class_2960 selectedChatId = ALL_CHAT_ID;

    public final static class_2960 ALL_CHAT_ID = class_2960.method_60655("0tu", "all-chat-id");
    public final static class_2960 GROUP_CHAT_ID = class_2960.method_60655("0tu", "group-chat-id");

    public ClearButtonWidget selectedChatWidget;

    /**
     * Stores the visible list in the tab being left, found through its widget, then fills the hud
     * from the chosen tab and refreshes it.
     */
    public void setSelectedChat(CustomChat chat) {
        var access = (ChatHudMixinAccess) client.field_1705.method_1743();
        var currentWidget = findSelectedWidget();
        CustomChat currentChat = findChatByWidget(currentWidget);
        // The saved snapshot is replaced rather than appended to, so switching back and forth
        // never duplicates lines.
        currentChat.lines.clear();
        currentChat.lines.addAll(access._0TUtilsMod$getMessagesList());

        selectedChatId = chat.ID;

        access._0TUtilsMod$clearMessagesList();
        // The pending stack is reversed before it is added: pushes A, B, C are passed as C, B, A,
        // ahead of the tab's saved lines.
        var queuedLines = new ArrayList<>(chat.stack);
        Collections.reverse(queuedLines);
        access._0TUtilsMod$addMessages(queuedLines);
        access._0TUtilsMod$addMessages(chat.lines);

        access._0TUtilsMod$refreshVisibles();

        // The pending lines are now in the hud, so the stack is emptied so that the next switch
        // does not add them again.
        chat.stack.clear();
        selectedChatWidget = chat.widget;
    }

    public boolean onMessage(class_2561 text, class_2960 chat) {
        return onMessage(text, chat,
                null,
                client.method_47392()
                        ? class_7591.method_47391()
                        : class_7591.method_44751()
        );
    }

    /**
     * Returns true only when the target is the selected tab; otherwise the line is queued on the
     * target tab, or on the first tab if the id is unknown.
     */
    public boolean onMessage(class_2561 text, class_2960 chat, class_7469 signatureData, class_7591 indicator) {
        if (selectedChatId.equals(chat)) {
            return true;
        }

        // If finding the tab or building the line throws, nothing is queued and false is still
        // returned, so the message is not shown.
        try {
            findChatByIdentifier(chat).stack.add(
                    getChatLine(text, signatureData, indicator)
            );
        } catch (Exception e) {
        }
        return false;
    }

    public void addGroupChatMessage(class_2561 text) {
        if (client == null) {
            client = class_310.method_1551();
        }

        if (client == null) {
            return;
        }

        // A true result means the group tab is on screen, so the line goes straight to the hud;
        // otherwise onMessage has already queued it.
        if (onMessage(text, GROUP_CHAT_ID)) {
            ((ChatHudMixinAccess) client.field_1705.method_1743()).
                    _0TUtilsMod$addGroupChatMessage(getChatLine(text));
        }
    }

    public void addGroupChatMessage(class_2561 text, String player) {
        if (client == null) {
            client = class_310.method_1551();
        }

        if (client == null) {
            return;
        }

        // The sender is put in front of the message, so "hi" from player P becomes "<P> hi".
        text = class_2561.method_43470("<" + player + "> ").method_10852(text);
        if (onMessage(text, GROUP_CHAT_ID)) {
            ((ChatHudMixinAccess) client.field_1705.method_1743())
                    ._0TUtilsMod$addGroupChatMessage(getChatLine(text));
        }
    }

    public CustomChat findChatByIdentifier(class_2960 id) {
        // Initializing a chat screen creates the chat tabs
        if (chats.isEmpty()) {
            new class_408("")
                    .method_25423(class_310.method_1551(),
                            class_310.method_1551().method_22683().method_4486(),
                            class_310.method_1551().method_22683().method_4502()
                    );
        }

        // An id with no matching tab falls back to the first tab instead of returning nothing.
        return chats.stream().filter(chat -> chat.ID.equals(id)).findFirst().orElse(chats.getFirst());
    }

    public ClearButtonWidget findSelectedWidget() {
        if (chats.isEmpty()) {
            new class_408("")
                    .method_25423(class_310.method_1551(),
                            class_310.method_1551().method_22683().method_4486(),
                            class_310.method_1551().method_22683().method_4502()
                    );
        }

        // Returns the button of the tab matching selectedChatId, which setSelectedChat uses to
        // find the tab being left.
        return chats.stream().filter(chat -> chat.ID.equals(selectedChatId)).findFirst().orElse(chats.getFirst()).widget();
    }

    public CustomChat findChatByWidget(class_8021 widget) {
        if (chats.isEmpty()) {
            new class_408("")
                    .method_25423(class_310.method_1551(),
                            class_310.method_1551().method_22683().method_4486(),
                            class_310.method_1551().method_22683().method_4502()
                    );
        }

        return chats.stream().filter(chat -> chat.widget.equals(widget)).findFirst().orElse(chats.getFirst());
    }

    public void sendGroupChatMessage(String text, boolean addToHistory) {
        // Normalizing first means input made only of spaces becomes empty, so nothing is recorded
        // or sent.
        text = normalize(text);
        if (!text.isEmpty()) {
            if (addToHistory) {
                client.field_1705.method_1743().method_1803(text);
            }

            // With a leading slash the text is sent as a command without the slash, so "/help"
            // sends "help"; other text goes out with the player's display name, or the plain name
            // if that is null.
            if (text.startsWith("/")) {
                client.field_1724.field_3944.method_45730(text.substring(1));
            } else {
                ClientPlayNetworking.send(new GroupChatC2SMessagePayload(
                        client.field_1724.method_5476() != null
                        ? client.field_1724.method_5476().getString()
                        : client.field_1724.method_5477().getString(),
                        text));
            }
        }
    }

    public void updateChatWidgets(int width, int height) {
        chats.forEach(chat -> chat.recalculateWidgetPos(width, height));
    }

    public String normalize(String chatText) {
        // Trims the text, turns each run of whitespace into one space, then passes the result to
        // class_3544.method_43681.
        return class_3544.method_43681(StringUtils.normalizeSpace(chatText.trim()));
    }

    public class_303 getChatLine(class_2561 message) {
        // The indicator is chosen by client.method_47392(), the same way as in the two-argument
        // onMessage.
        return getChatLine(message, null, client.method_47392() ? class_7591.method_47391() : class_7591.method_44751());
    }

    public class_303 getChatLine(class_2561 message, class_7469 signatureData, class_7591 indicator) {
        return new class_303(client.field_1705.method_1738(), message, signatureData, indicator);
    }

    public boolean isGroupChatSelected() {
        return selectedChatId.equals(GROUP_CHAT_ID);
    }
}
