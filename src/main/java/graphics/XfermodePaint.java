/*
 * A Paint that clamps alpha to 0–255, ignores text locale changes, and can set a Porter-Duff
 * transfer mode when it is built, with or without paint flags.
 */
package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public final class XfermodePaint extends Paint {

    // Before API 30 the alpha is written straight into the top byte of the color.
    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        } else {
            // Keeps the color's low 24 RGB bits and puts the clamped alpha in the top byte; for
            // example, alpha 300 clamps to 255 and fills bits 24–31 with 0xFF.
            setColor((getColor() & 16777215) | MiscUtils.clamp(alpha, 0, 255) << 24);
        }
    }

    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locales are ignored.
    @Override
    public final void setTextLocales(LocaleList localeList) {
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
