package common;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on a given looper.
 */
public class LooperHandler extends Handler {

    /**
     * Messages posted here run on the given looper's thread, not on the caller's.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
