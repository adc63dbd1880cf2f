/*
 * Holds point keyframes and builds a PointKeyframeAnimation that yields PointF values, reading the
 * list BaseAnimatableValue stores.
 */
package app.animation.value;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatablePointValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call creates a separate animation object over the one stored keyframe list.
        return new PointKeyframeAnimation((List) keyframes);
    }

    public AnimatablePointValue(List list) {
        super(list);
    }
}
