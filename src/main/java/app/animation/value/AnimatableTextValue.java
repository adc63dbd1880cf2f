package app.animation.value;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.animatable.BaseAnimatableValue;

public final class AnimatableTextValue extends BaseAnimatableValue {

    public AnimatableTextValue(List list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation((List) keyframes);
    }
}
