/*
 * Holds scale keyframes and builds a ScaleKeyframeAnimation yielding ScaleXY values from the list
 * BaseAnimatableValue keeps.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;
import com.airbnb.lottie.value.ScaleXY;

public final class AnimatableScaleValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createKeyframeValue() {
        // The raw cast checks nothing, so the elements must already hold ScaleXY values.
        return new ScaleKeyframeAnimation((List) keyframes);
    }

    public AnimatableScaleValue(List list) {
        super(list);
    }
}
