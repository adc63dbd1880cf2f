/*
 * Holds opacity keyframes and animates them through IntegerKeyframeAnimation, which is the same
 * animation type AnimatableIntegerValue builds. Opacity values here are therefore Integers rather
 * than floats.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableOpacityValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createKeyframeValue() {
        // Opacity is animated as Integer values through IntegerKeyframeAnimation, not
        // IntegerKeyframeAnimation.
        return new IntegerKeyframeAnimation((List) keyframes);
    }

    public AnimatableOpacityValue(List list) {
        super(list);
    }
}
