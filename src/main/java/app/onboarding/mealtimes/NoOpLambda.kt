/*
 * A shared function object that accepts any value, including null, and always returns null.
 */
package app.onboarding.mealtimes

object NoOpLambda : (Any?) -> Nothing? {

    override fun invoke(p1: Any?) = null
}
