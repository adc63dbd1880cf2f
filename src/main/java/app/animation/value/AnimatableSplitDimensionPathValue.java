/*
 * Animates a point whose x and y come from two separate float animations instead of one list of
 * point keyframes. createKeyframeValue builds one animation per axis and joins them in a
 * SplitDimensionPathKeyframeAnimation, and isStatic combines both axes. No single keyframe list
 * exists, so getKeyframes refuses, and callers must use createKeyframeValue or isStatic instead.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import app.animation.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xAxisValue;
    public final AnimatableFloatValue yAxisValue;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xAxis, AnimatableFloatValue yAxis) {
        this.xAxisValue = xAxis;
        this.yAxisValue = yAxis;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createKeyframeValue() {
        BaseKeyframeAnimation<Float, Float> xAnimation = xAxisValue.createKeyframeValue();
        BaseKeyframeAnimation<Float, Float> yAnimation = yAxisValue.createKeyframeValue();
        // These casts throw ClassCastException if either axis yields any BaseKeyframeAnimation
        // other than a FloatKeyframeAnimation.
        FloatKeyframeAnimation xKeyframeAnimation = (FloatKeyframeAnimation) xAnimation;
        FloatKeyframeAnimation yKeyframeAnimation = (FloatKeyframeAnimation) yAnimation;
        return new SplitDimensionPathKeyframeAnimation(xKeyframeAnimation, yKeyframeAnimation);
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // Always throws, so generic code that walks keyframes through AnimatableValue must not be
        // handed this type.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // The point counts as static only when both axes are static, and one animated axis makes
        // it animated. Because && short-circuits, yAxisValue is never queried when x is animated.
        return xAxisValue.isStatic() && yAxisValue.isStatic();
    }
}
