/*
 * Describes one animation keyframe: a start and end value, the frames it spans within a
 * composition, and optional interpolators. getStartProgress and getEndProgress convert those
 * frames into fractions of the composition's frame range and cache the results. Constructors
 * without a composition produce keyframes whose progress is fixed at 0 and 1. A keyframe with no
 * interpolator of any kind reports itself as static.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import core.GlassItemHolder;
import com.airbnb.lottie.model.content.GradientColor;

public class Keyframe<T> {

    public final GlassItemHolder composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * Null means the keyframe runs to the end of the composition, so getEndProgress yields 1.
     */
    public Float endFrame;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress;
    public float endProgress;
    public PointF pathStartPoint;
    public PointF pathEndPoint;

    public Keyframe(GlassItemHolder composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathStartPoint = null;
        pathEndPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public final float getEndProgress() {
        // Without a composition the keyframe spans the whole animation, so its progress ends at 1.
        if (composition == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Adds the span as a fraction of the composition to the start progress;
                // composition frames 0 to 100 with startFrame 25 and endFrame 75 give 0.25 +
                // 50/100 = 0.75. This call also fills the start-progress cache.
                endProgress = startProgress + (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        if (startProgress == Float.MIN_VALUE) {
            // Position of startFrame within the composition's range; frame 25 of 0 to 100 gives
            // 0.25. If the composition's start and end frames are equal, the float division
            // produces infinity or NaN rather than throwing.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final boolean isStatic() {
        // Holds for both composition-less constructors and for any keyframe built with all
        // interpolators null.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }

    /**
     * Constant keyframe: start and end share one value, and the frame bounds are set to the float
     * extremes, while progress still resolves to 0 and 1 because composition is null.
     */
    public Keyframe(T startValue) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        composition = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
        this.startValue = startValue;
        this.endValue = startValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
    }

    /**
     * Gradient keyframe with no composition; the unchecked casts assume T is GradientColor.
     */
    public Keyframe(GradientColor startValue, GradientColor endValue) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        composition = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
    }

    public Keyframe(GlassItemHolder composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Uses per-axis interpolators only, so the single interpolator stays null and endFrame is
     * null, which makes end progress 1 when a composition is present.
     */
    public Keyframe(GlassItemHolder composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathStartPoint = null;
        this.pathEndPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;
    public float cachedEndValue = -3.9876458E06F;
    public float cachedStartValue = -3.9876458E06F;
}
