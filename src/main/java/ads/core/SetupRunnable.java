package ads.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import p7.g90;
import p7.kl1;

/**
 * Kind 0 refreshes the debug-signal link state; any other kind calls k() on the target.
 */
public final class SetupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DebugSignalLink o = (DebugSignalLink) this.target;
                Objects.requireNonNull(o);
                DebugSignalLinker m = o6.s_2.C.m;
                Context a = o.context;
                String d = o.d;
                String e = o.e;
                String f = o.f;
                // The state before the check is kept so the extra onLinked() call runs only when
                // the device has just become linked.
                boolean wasLinked = m.isLinked();
                boolean linked = m.links(a, d, e);
                synchronized (m.lock) {
                    m.linked = linked;
                }
                // When not linked, unlink() is called; when linked, the success message is shown.
                if (!m.isLinked()) {
                    m.unlink(a, d, e);
                } else {
                    if (!wasLinked && !TextUtils.isEmpty(f)) {
                        m.onLinked(a, e, f, d);
                    }
                    g90.b("Device is linked for debug signals.");
                    m.showMessage(a, "The device is successfully linked for troubleshooting.", false, true);
                }
                return;
            }
            default:
                ((kl1) this.target).r.e.k();
                return;
        }
    }

    public SetupRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
