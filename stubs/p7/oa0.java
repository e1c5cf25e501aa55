// Stand-in for a Google Mobile Ads internal class (a video view with a loading spinner), under the obfuscated name the ad SDK code calls.
package p7;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class oa0 implements ha0 {
    public boolean u;
    public View D;
    public ViewGroup o;
    public TextureView t;
    public Bitmap C;
    public boolean E;
    public long s;
    public boolean x;
    public kr q;
}
