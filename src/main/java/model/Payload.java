package model;

import android.os.Bundle;

/**
 * An event's data.
 */
public class Payload {
    public final Bundle data;

    public Payload(Bundle data) {
        // The bundle is kept as passed, so later changes to it show here.
        this.data = data;
    }
}
