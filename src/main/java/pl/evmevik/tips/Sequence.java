/*
 * A named, ordered list of tips; each Tip appends itself to tips when it is constructed.
 */
package pl.evmevik.tips;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

public class Sequence {
    public final class_2960 id;
    public final List<Tip> tips = new ArrayList<>();

    public Sequence(class_2960 id) {
        this.id = id;
    }
}
