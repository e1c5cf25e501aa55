package ads.core;

import android.content.Context;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * The ad request queue's network over the given HTTP stack.
 */
public class x_2 extends BasicNetwork {

    public x_2(Context context, BaseHttpStack stack) {
        super(stack);
    }
}
