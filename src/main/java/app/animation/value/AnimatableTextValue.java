package app.animation.value;

import java.util.List;

import keyframes.BaseKeyframeAnimation;
import keyframes.TextKeyframeAnimation;
import valuebase.BaseAnimatableValue;

public final class AnimatableTextValue extends BaseAnimatableValue {

    public AnimatableTextValue(List list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation createKeyframeValue() {
        return new TextKeyframeAnimation((List) keyframes);
    }
}
