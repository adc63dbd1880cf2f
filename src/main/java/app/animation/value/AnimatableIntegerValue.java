/*
 * Holds integer keyframes and builds an IntegerKeyframeAnimation from the list that
 * BaseAnimatableValue keeps as keyframes.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableIntegerValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createKeyframeValue() {
        // The raw List cast checks nothing, so the stored keyframes must already carry Integer
        // values.
        return new IntegerKeyframeAnimation((List) keyframes);
    }

    public AnimatableIntegerValue(List list) {
        super(list);
    }
}
