/*
 * Holds one process-wide volatile flag, false until set and visible across threads.
 */
package app.connstate;

public final class Settings {

    public static final Settings INSTANCE = new Settings();

    public static volatile boolean enabled = false;
}
