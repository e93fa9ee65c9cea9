/*
 * Holds the GUIDE tip sequence and, through init, creates the two tips of the group chat guide.
 * The first is an opening tip that tells the reader to press next, and the second describes the A
 * and G chat buttons and the /group command.
 */
package pl.evmevik.tips;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Sequences {

    public static final Sequence GUIDE = new Sequence(class_2960.method_60655("0tu", "guide"));

    /**
     * The created Tip objects are not kept here; each is given GUIDE as its last argument, and the
     * intro tip is created before the usage tip.
     */
    public static void init() {
        new Tip(
                class_2561.method_43470("0 Tick Utils Group Chat Guide"),
                class_2561.method_43470("This is a short guide on how to use the 0 Tick Utils mod, specifically the group chat feature. To continue press the next button."),
                100,
                50,
                250,
                100,
                GUIDE
        );
        // Uses the same numeric arguments as the first tip except the fourth, which is 200 instead
        // of 100, alongside much longer body text.
        new Tip(
                class_2561.method_43470("Group Chat Usage"),
                class_2561.method_43470("When you open chat, you may notice two new buttons, the A and G buttons. They are used to switch between either All chat where you can see command output, regular messages and stuff like that, and Group chat where you only see group related messages. To get started you can view the /group command and go from there. Have fun!"),
                100,
                50,
                250,
                200,
                GUIDE
        );
    }
}
