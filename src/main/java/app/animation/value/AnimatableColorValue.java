package app.animation.value;

import java.util.List;

import keyframes.BaseKeyframeAnimation;
import keyframes.ColorKeyframeAnimation;
import valuebase.BaseAnimatableValue;

/**
 * The return type is raw. A new ColorKeyframeAnimation is built over the base keyframes on every
 * call.
 */
public final class AnimatableColorValue extends BaseAnimatableValue {
    @Override
    public final BaseKeyframeAnimation createKeyframeValue() {
        return new ColorKeyframeAnimation((List) keyframes);
    }

    public AnimatableColorValue(List list) {
        super(list);
    }
}
