/*
 * Holds float keyframes and turns them into a FloatKeyframeAnimation. A usable instance is built
 * from a keyframe list, which BaseAnimatableValue keeps as keyframes.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableFloatValue extends BaseAnimatableValue {

    public AnimatableFloatValue() {
        super();
        // Always fails; this constructor is not usable.
        throw null;
    }

    public AnimatableFloatValue(List list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Each call returns a new animation over the same stored list, and the raw cast does not
        // check element types.
        return new FloatKeyframeAnimation((List) keyframes);
    }
}
