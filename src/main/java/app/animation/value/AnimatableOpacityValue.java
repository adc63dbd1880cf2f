package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import keyframes.OpacityKeyframeAnimation;
import valuebase.BaseAnimatableValue;

public final class AnimatableOpacityValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createKeyframeValue() {
        // Opacity is animated as Integer values through OpacityKeyframeAnimation, not
        // IntegerKeyframeAnimation.
        return new OpacityKeyframeAnimation((List) keyframes);
    }

    public AnimatableOpacityValue(List list) {
        super(list);
    }
}
