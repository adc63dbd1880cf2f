/*
 * Contract for an animated property: its keyframes, whether it ever changes, and a factory for its
 * runtime keyframe animation.
 */
package app.animation.value;

import java.util.List;

import app.animation.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface AnimatableValue<K, A> {
    BaseKeyframeAnimation<K, A> createKeyframeValue();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
