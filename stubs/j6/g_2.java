// Stand-in for Google Mobile Ads' banner AdView, under the obfuscated name the app calls. A load is
// answered on the main looper: a plain banner naming its ad unit, or a no-fill for an empty unit id.
package j6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class g_2 extends FrameLayout {
    private String adUnitId = "";
    private f_2 adSize;
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only kept here; the real banner loads at this size.
     */
    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (listener != null) listener.c(new j_2("No fill"));
                    return;
                }
                TextView text = new TextView(getContext());
                text.setText("Banner ad: " + adUnitId);
                removeAllViews();
                addView(text);
                if (listener != null) listener.e();
            }
        });
    }
}
