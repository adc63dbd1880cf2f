// Stand-in: the called members of androidx.dynamicanimation:dynamicanimation-ktx (not served here),
// over the real SpringAnimation / SpringForce / FloatValueHolder of dynamicanimation 1.1.0.
package androidx.dynamicanimation.animation

/**
 * A spring animation of the float value read by [getter] and written by [setter]; with a
 * [finalPosition] the spring heads there, otherwise one is set on its SpringForce later.
 */
fun springAnimationOf(
    setter: (Float) -> Unit,
    getter: () -> Float,
    finalPosition: Float = Float.NaN
): SpringAnimation {
    val valueHolder = object : FloatValueHolder() {
        override fun getValue(): Float = getter()
        override fun setValue(value: Float) = setter(value)
    }
    return if (finalPosition.isNaN()) SpringAnimation(valueHolder) else SpringAnimation(valueHolder, finalPosition)
}

/** Sets the properties of this animation's spring (a new SpringForce when it has none yet). */
inline fun SpringAnimation.withSpringForceProperties(func: SpringForce.() -> Unit): SpringAnimation {
    if (spring == null) spring = SpringForce()
    spring.func()
    return this
}
