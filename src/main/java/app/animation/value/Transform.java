/*
 * Describes a layer transform as a set of animated properties that the composition model passes
 * around as a ContentModel. The properties are anchor, position, scale, rotation, opacity, skew,
 * skew angle, and start and end opacity. Each property is a final field filled once by the
 * nine-argument constructor, and the no-argument constructor shows that any of them may be null.
 */
package app.animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class Transform implements ContentModel {
    public final AnimatablePathValue anchorPoint;
    public boolean ready = false;
    /**
     * Typed as the AnimatableValue interface, so an AnimatableSplitDimensionPathValue, with its
     * separate x and y axes, can serve as the position.
     */
    public final AnimatableValue<PointF, PointF> positionValue;
    /**
     * Scale is held as an AnimatableShapeValue, whose animation yields ScaleXY values.
     */
    public final AnimatableShapeValue scaleValue;
    public final AnimatableFloatValue rotationValue;
    public final AnimatableOpacityValue opacityValue;
    public final AnimatableFloatValue skewValue;
    public final AnimatableFloatValue skewAngleValue;
    public final AnimatableFloatValue startOpacityValue;
    public final AnimatableFloatValue endOpacityValue;

    /**
     * Leaves every property null, so code reading a default Transform must handle a missing value
     * in each field.
     */
    public Transform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored as given, with no null checks. Order matters: several parameters share
     * the AnimatableFloatValue type, so swapping two of them would still compile.
     */
    public Transform(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> positionValue, AnimatableShapeValue scaleValue, AnimatableFloatValue rotationValue, AnimatableOpacityValue opacityValue, AnimatableFloatValue skewValue, AnimatableFloatValue skewAngleValue, AnimatableFloatValue startOpacityValue, AnimatableFloatValue endOpacityValue) {
        this.anchorPoint = anchorPoint;
        this.positionValue = positionValue;
        this.scaleValue = scaleValue;
        this.rotationValue = rotationValue;
        this.opacityValue = opacityValue;
        this.skewValue = skewValue;
        this.skewAngleValue = skewAngleValue;
        this.startOpacityValue = startOpacityValue;
        this.endOpacityValue = endOpacityValue;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer context) {
        return null;
    }
}
