/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.meals.ui

object NullResultFunction : Function1<Any?, Any?> {

    override fun invoke(res: Any?): Any? = null
}
