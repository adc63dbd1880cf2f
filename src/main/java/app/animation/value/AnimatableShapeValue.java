package app.animation.value;

import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableShapeValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<ScaleXY, ScaleXY> createKeyframeValue() {
        // The keyframes are animated as ScaleXY values and must already hold ScaleXY, because the raw
        // cast checks nothing.
        return new ScaleKeyframeAnimation((List) keyframes);
    }

    public AnimatableShapeValue(List list) {
        super(list);
    }
}
