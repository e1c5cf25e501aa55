/*
 * Combines two unrelated jobs. It holds attribute-ID arrays for a page indicator and an image
 * slider, and it converts values between coroutine completion-state objects and Kotlin Result
 * failures. wrapResult turns a value carrying a throwable into CompletedExceptionally, and unwrap
 * turns CompletedExceptionally back into a failed Result. A CompletedWithCancellation made by
 * wrapResult is not unwrapped again. As a Glide ResourceTranscoder it passes resources straight
 * through, so the decoded and delivered resource types must be the same.
 */
package ads.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

/**
 * Holds two styleable attribute arrays and static result-wrapping helpers. The transcode()
 * returns its input unchanged.
 */
public final class AttributeIds implements ResourceTranscoder {
    /**
     * The class has no instance fields, so this one shared object can serve every transcode call.
     */
    public static final AttributeIds INSTANCE = new AttributeIds();
    /**
     * A TypedArray obtained with this array is read by position. piv_count sits at index 3, and
     * inserting an entry before it moves piv_count to index 4.
     */
    public static final int[] PAGE_INDICATOR_ATTRS = {com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_animationDuration,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_animationType,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_autoVisibility,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_count,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_dynamicCount,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_interactiveAnimation,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_orientation,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_padding,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_radius,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_rtl_mode,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_scaleFactor,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_select,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_selectedColor,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_strokeWidth,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_unselectedColor,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.piv_viewPager};
    /**
     * There are nineteen entries, indexed the same way: sliderScrollTimeInSec is at index 17 and
     * sliderStartAutoCycle is last at 18.
     */
    public static final int[] SLIDER_ATTRS = {com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderAnimationDuration,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderAutoCycleDirection,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderAutoCycleEnabled,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorAnimationDuration,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorEnabled,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorGravity,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorMargin,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorMarginBottom,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorMarginLeft,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorMarginRight,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorMarginTop,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorOrientation,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorPadding,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorRadius,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorRtlMode,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorSelectedColor,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderIndicatorUnselectedColor,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderScrollTimeInSec,
            com.taltafen.furnituremod.awesomecraft.mccpminecraft.R.attr.sliderStartAutoCycle};

    /**
     * The result is either the same object or a Result failure. A CompletedWithCancellation is not
     * a CompletedExceptionally, so it comes back still wrapped.
     */
    public static final Object unwrap(Object obj) {
        Throwable th;
        // Values other than CompletedExceptionally come back unchanged; a CompletedExceptionally
        // becomes a failed Result with its cause.
        if (!(obj instanceof CompletedExceptionally)) {
            return obj;
        }
        th = ((CompletedExceptionally) obj).cause;
        // createFailure wraps th in a Result failure, so the caller gets a failed Result rather
        // than the Throwable itself.
        return ResultKt.createFailure(th);
    }

    /**
     * The handler is used only on the success path. When wb.b_2.a finds a throwable, the handler
     * is dropped and the return is CompletedExceptionally(th, false), whatever the handler was.
     */
    public static final Object wrapResult(Object obj, Function1 handler) {
        Throwable th;
        // A failure becomes CompletedExceptionally. A success gets wrapped with its handler only
        // when handler is not null; otherwise it is returned as is.
        th = wb.b_2.a(obj);
        if (th == null) {
            if (handler != null) {
                obj = new CompletedWithCancellation(obj, handler);
            }
        } else {
            // In kotlinx.coroutines the false argument marks the exception as not yet handled.
            obj = new CompletedExceptionally(th, false);
        }
        return obj;
    }

    /**
     * This is an identity transcode: params are ignored and the caller receives the same Resource
     * object, with no conversion.
     */
    @Override
    public Resource transcode(Resource input, Options params) {
        return input;
    }
}
