/*
 * Drives one client, started once for the whole class, through text commands such as open, click,
 * chat, packet, type and render, and checks what those commands print to standard output. capture
 * swaps System.out for a buffer around an action, and run feeds commands to client.command in
 * order inside capture. chatLines cuts render output down to bare chat text. The client and its
 * chat state carry over from test to test, so most tests begin with open and a tab click before
 * asserting.
 */
package pl.evmevik;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pl.evmevik.chats.ChatHandler;
import pl.evmevik.chats.ChatHudMixinAccess;
import pl.evmevik.tips.Sequences;

import static org.junit.jupiter.api.Assertions.*;

class ZeroTickUtilsTest {
    /**
     * Click on the A tab, which shows plain chat lines; its unread dot is drawn at 12,204, two
     * pixels right of and twelve above this point.
     */
    static final String A = "click 10 216";
    /**
     * Click on the G tab, which shows group packets; its unread dot is drawn at 30,204.
     */
    static final String G = "click 28 216";
    /**
     * The payload is sender|text|colour, where colour is a class_124 index, so 12 gives ff5555 and
     * 10 gives 55ff55; sender Server gets no <name> prefix.
     */
    static final String GROUP = "packet 0tu:group_chat_packet_s2c ";
    static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = Launcher.start();
    }

    /**
     * Returns what the action printed; System.out is put back afterwards so that later output
     * reaches the console again.
     */
    static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        action.run();
        System.setOut(out);
        return buffer.toString();
    }

    static String run(String... commands) {
        return capture(() -> List.of(commands).forEach(client::command));
    }

    /**
     * Keeps the first count lines and drops an 11-character prefix such as "text 4,192 ", so it
     * relies on coordinates five characters long.
     */
    static List<String> chatLines(String output, int count) {
        return output.lines().limit(count).map(line -> line.substring(11)).toList();
    }

    @Test
    void loadsThroughFabricModJsonAndMixinConfig() {
        assertEquals(2, Sequences.GUIDE.tips.size());
        assertInstanceOf(ChatHudMixinAccess.class, client.field_1705.method_1743());
    }

    @Test
    void switchingTabsKeepsEachTabsLines() {
        String all = run("open", A, "chat line of all", G, GROUP + "Server|line of group|15", A, "render");
        assertTrue(all.contains("line of all") && !all.contains("line of group") && all.contains("[ffff55]A"));
        String group = run(G, "render");
        assertTrue(group.contains("line of group") && !group.contains("line of all") && group.contains("[ffff55]G"));
    }

    @Test
    void linesForTheHiddenTabAreQueuedUnderADot() {
        // While G is shown, a plain chat line is not rendered but puts the notification sprite on
        // A; clicking A then draws the line at the bottom slot 4,192 and removes the dot.
        String queued = run("open", G, "chat queued for all", "render");
        assertTrue(queued.contains("sprite zero-tick-utils:notification 12,204 8x8") && !queued.contains("queued for all"));
        String shown = run(A, "render");
        assertTrue(shown.startsWith("text 4,192 [ffffff]queued for all") && !shown.contains("notification"));
        queued = run(GROUP + "Server|queued for group|15", "render");
        assertTrue(queued.contains("notification 30,204") && !queued.contains("queued for group"));
        assertTrue(run(G, "render").startsWith("text 4,192 [ffffff]queued for group"));
    }

    @Test
    void groupMessagesShowTheSenderAndColour() {
        String shown = run("open", G, GROUP + "Alice|hello|10", GROUP + "Server|from server|12", "render");
        assertEquals(List.of("[ff5555]from server", "[ffffff]<Alice> [55ff55]hello"), chatLines(shown, 2));
    }

    @Test
    void groupEventsShowTheirLines() {
        run("open", G);
        // Render lists the newest line first, so the expected list below runs from the last event,
        // renamed, back to the first, player_promoted.
        for (String event : List.of("player_promoted|Bob|Admin", "player_demoted|Bob|Member", "client_kicked||", "player_kicked|Bob|", "invite_removed|Bob|",
                "player_invited|Bob|", "player_joined|Bob|", "player_left|Bob|", "group_disbanded||", "client_invited|Bob|", "renamed|Bob|")) {
            run("packet 0tu:group_info_packet_s2c " + event);
        }
        assertEquals(List.of("[ff5555]An error occurred!", "[55ff55]You have been invited to Bob's group!", "[ff5555]The group has been disbanded!",
                "[ff5555]Bob has left the group!", "[55ff55]Bob has joined the group!", "[55ff55]Bob has been invited to the group!",
                "[ff5555]The invite to Bob has expired!", "[ff5555]Bob has been kicked from the group!", "[ff5555]You have been kicked from the group!",
                "[ff5555]Bob has been demoted to Member!", "[55ff55]Bob has been promoted to Admin!"), chatLines(run("render"), 11));
    }

    @Test
    void groupListShowsTheFramedBlock() {
        // Owen is the owner and the bracketed lists are the admins and the players; the expected
        // lines run bottom-up, so the Group Info header comes last.
        String shown = run("open", G, "packet 0tu:group_list_packet_s2c Owen|[Ann,Ben]|[Cid]", "render");
        assertEquals(List.of("[00aaaa]============ ===== ==== ============", "", "[55ffff]Players: Cid", "[55ffff]Admins: Ann, Ben",
                "[55ffff]Owner: Owen", "", "[00aaaa]============ Group Info ============"), chatLines(shown, 7));
    }

    @Test
    void enterSendsTheGroupCommandInTheGroupTab() {
        // In G, typed text goes out as /group chat; in A, it goes out with runs of spaces
        // collapsed and both ends trimmed.
        assertEquals("to server: /group chat hi there\n", run("open", G, "type hi there"));
        assertEquals("to server: hi all\n", run("open", A, "type  hi   all "));
    }

    @Test
    void sendGroupChatMessageSendsThePayloadOrTheCommand() {
        var chat = ChatHandler.getInstance();
        // true sends a payload that carries the player name and the normalised text, false passes
        // the text as a command without its leading slash, and blank text sends nothing.
        assertEquals("to server: 0tu:group_chat_packet_c2s GroupChatC2SMessagePayload[player=Steve, text=hi there]\n", capture(() -> chat.sendGroupChatMessage(" hi  there ", true)));
        assertEquals("to server: /group leave\n", capture(() -> chat.sendGroupChatMessage("/group leave", false)));
        assertEquals("", capture(() -> chat.sendGroupChatMessage("   ", true)));
    }

    @Test
    void imagesAreDrawnOverTheirLines() {
        // The list is read once and checked only after the packets arrive, so it must be the live
        // message list and not a copy.
        var lines = ((ChatHudMixinAccess) client.field_1705.method_1743())._0TUtilsMod$getMessagesList();
        run("open", A);
        int before = lines.size();
        // One image resolves from the test resources and one file is missing; together they must
        // add exactly seven lines, and the image must be drawn as one 126x63 texture at 4,138 with
        // the U+E000 character never printed.
        String shown = run("packet 0tu:image_chatbridge_s2c " + getClass().getResource("/image.png"), "packet 0tu:image_chatbridge_s2c file:/missing.png", "render");
        assertEquals(before + 7, lines.size());
        assertTrue(shown.matches("(?s).*\ntexture 0tu:dynamic/\\S+ 4,138 126x63\n.*") && !shown.contains("\uE000"));
    }

    @Test
    void guideShowsEachTipOnce() {
        String first = run("open", "render");
        // The first tip's title and body appear in the guide box, with its Next text at 313,133;
        // the later click at 320,135 falls on that button.
        assertTrue(first.contains("[ffff55]0 Tick Utils Group Chat Guide\ntext 105,68 [ffffff]This is") && first.contains("text 313,133 [ffffff]Next"));
        String second = run("click 320 135", "render");
        assertTrue(second.contains("Group Chat Usage") && !second.contains("Chat Guide"));
        // After the click at 320,235 and a reopen, no Next text may render, so a tip that was
        // already shown does not come back.
        assertFalse(run("click 320 235", "render", "open", "render").contains("Next"));
    }
}
