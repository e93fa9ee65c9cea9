/*
 * Client entry point: at client start it logs a load message, sets up the tip sequences through
 * Sequences.init, then constructs a PacketRegister.
 */
package pl.evmevik;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.evmevik.packet.PacketRegister;
import pl.evmevik.tips.Sequences;

public class ZeroTickUtils implements ClientModInitializer {
    public static final String MOD_ID = "zero-tick-utils";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        LOGGER.info("Loading Zero Tick Cult Utils");
        Sequences.init();
        new PacketRegister();
    }
}
