package network;

import logging.Logger;

/**
 * Tests whether the network reaches the internet.
 */
public interface NetworkProbe {
    /**
     * Interface fields are static and final, so every probe shares this one logger.
     */
    Logger LOGGER = new Logger("NetworkProbe");
}
