/*
 * Wraps a list of color keyframes and builds a ColorKeyframeAnimation over them on request.
 * BaseAnimatableValue stores the list, and this class reads it back through the inherited
 * keyframes field.
 */
package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableColorValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation createKeyframeValue() {
        return new ColorKeyframeAnimation((List) keyframes);
    }

    public AnimatableColorValue(List list) {
        super(list);
    }
}
