// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends class_9129> {
    static PayloadTypeRegistry<class_9129> playS2C() {
        return Codecs.S2C;
    }

    static PayloadTypeRegistry<class_9129> playC2S() {
        return Codecs.C2S;
    }

    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    final class Codecs extends HashMap<class_2960, class_9139<class_9129, class_8710>> implements PayloadTypeRegistry<class_9129> {
        public static final Codecs S2C = new Codecs();
        public static final Codecs C2S = new Codecs();

        @SuppressWarnings("unchecked")
        public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
            // A repeated id silently replaces the earlier codec here, whereas Fabric API throws
            // when a payload id is registered twice.
            put(id.comp_2242(), (class_9139<class_9129, class_8710>) codec);
            return new class_8710.class_9155<>(id, codec);
        }
    }
}
