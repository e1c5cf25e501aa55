/*
 * Holds one long value, fixed at construction, in the field millis.
 */
package app.session;

public final class DurationHolder {

    public final long millis;

    public DurationHolder(final long millis) {this.millis = millis;}
}
