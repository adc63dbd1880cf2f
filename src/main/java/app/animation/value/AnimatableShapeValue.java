package app.animation.value;

import app.animation.SizeF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableShapeValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<SizeF, SizeF> createKeyframeValue() {
        // The keyframes are animated as SizeF values and must already hold SizeF, because the raw
        // cast checks nothing.
        return new ScaleKeyframeAnimation((List) keyframes);
    }

    public AnimatableShapeValue(List list) {
        super(list);
    }
}
