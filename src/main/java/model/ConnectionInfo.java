package model;

/**
 * The stages a connection went through, each with its code.
 */
public final class ConnectionInfo {
    private final Stage[] stages;

    /**
     * Each code becomes one stage, in order; no codes gives no stages.
     */
    public ConnectionInfo(int... codes) {
        stages = new Stage[codes.length];
        for (int i = 0; i < codes.length; i++) {
            stages[i] = new Stage(codes[i]);
        }
    }

    /**
     * An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
     */
    public Stage stageAt(int index) {
        return stages[index];
    }

    public static final class Stage {
        public final int code;

        Stage(int code) {
            this.code = code;
        }
    }
}
