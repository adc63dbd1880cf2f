/*
 * Ignores its argument and returns null; INSTANCE is one shared instance.
 */
package app.meals.ui

class NullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = NullLambda()
    }
}
