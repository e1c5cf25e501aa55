/*
 * Translates integer connection stage codes 1 to 6 to and from their names, and maps format codes
 * 1 to 4 to names and separator characters. Through the shared INSTANCE it also works as an
 * equivalence checker that compares two ConnectionInfo objects by stage code. The mapping methods
 * are static and hold no state, and stageFromName undoes stageName for each of the six codes.
 */
package app.connstate;

import java.util.Objects;

import equivalence.EquivalenceUtil;
import model.ConnectionInfo;

public final class ConnectionStage implements EquivalenceUtil.Checker {

    public static final ConnectionStage INSTANCE = new ConnectionStage();

    /**
     * Casts both arguments to ConnectionInfo, so any other type throws ClassCastException. They
     * count as equivalent when the stages that stageAt returns for the same name argument carry
     * equal codes.
     */
    @Override
    public boolean areEquivalent(Object o1, Object o2, int name) {
        return ((ConnectionInfo) o1).stageAt(name).code == ((ConnectionInfo) o2).stageAt(name).code;
    }

    /**
     * Maps a stage code (1-6) to its name.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "TCP_HANDSHAKE_COMPLETED";
            case 3:
                return "TLS_HANDSHAKE_STARTED";
            case 4:
                return "TLS_HANDSHAKE_COMPLETED";
            case 5:
                return "TRANSPORT_READY";
            case 6:
                return "CLOSED_SUCCESSFULLY";
            default:
                // Codes outside 1 to 6 end up here, and throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    /**
     * Uses the same table as stageName, but an unknown code yields the four-letter string "null"
     * rather than a null reference or an exception.
     */
    public static String stageNameOrNull(int stage) {
        switch (stage) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "TCP_HANDSHAKE_COMPLETED";
            case 3:
                return "TLS_HANDSHAKE_STARTED";
            case 4:
                return "TLS_HANDSHAKE_COMPLETED";
            case 5:
                return "TRANSPORT_READY";
            case 6:
                return "CLOSED_SUCCESSFULLY";
            default:
                return "null";
        }
    }

    /**
     * Maps a format code (1-4) to its name.
     */
    public static String formatName(int format) {
        switch (format) {
            case 1:
                return "DASHED";
            case 2:
                return "COLON_DELIMITED";
            case 3:
                return "DOTTED";
            case 4:
                return "SPACE_DELIMITED";
            default:
                // Unknown formats give the string "null", not a null reference.
                return "null";
        }
    }

    /**
     * Delegates to separatorFor, so the two always agree.
     */
    public static char getSeparator(int format) {
        return separatorFor(format);
    }

    /**
     * Format 2, for example, gives ':'; codes outside 1 to 4 throw a NullPointerException.
     */
    public static char separatorFor(int format) {
        switch (format) {
            case 1:
                return '-';
            case 2:
                return ':';
            case 3:
                return '.';
            case 4:
                return ' ';
            default:
                throw null;
        }
    }

    /**
     * Returns the stage code with the specified name.
     */
    public static int stageFromName(String name) {
        // A null name fails here with the message "Name is null" before it reaches the switch.
        Objects.requireNonNull(name, "Name is null");

        switch (name) {
            case "UNKNOWN":
                return 1;
            case "TCP_HANDSHAKE_COMPLETED":
                return 2;
            case "TLS_HANDSHAKE_STARTED":
                return 3;
            case "TLS_HANDSHAKE_COMPLETED":
                return 4;
            case "TRANSPORT_READY":
                return 5;
            case "CLOSED_SUCCESSFULLY":
                return 6;
            default:
                // Any other name, including a different case such as "closed_successfully", throws
                // IllegalArgumentException whose message ends with that name.
                throw new IllegalArgumentException(
                        "No enum constant com.anchorfree.vpnsdk.transporthydra.HydraConnectionStatus.ConnectionStage."
                                .concat(name));
        }
    }
}
