/*
 * Maps a value in the user's range to a pixel offset on the track, reading the bounds on every
 * call so that changed bounds take effect.
 */
package slider

import kotlin.jvm.internal.Ref

internal class ScaleToOffsetFunction(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val minPx: Ref.FloatRef,
    private val maxPx: Ref.FloatRef
) : (Float) -> Float {
    override fun invoke(value: Float) : Float = scaleToOffset(
        userValueRange = valueRange,
        minPx = minPx.element,
        maxPx = maxPx.element,
        userValue = value
    )
}
