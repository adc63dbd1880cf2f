/*
 * A shared function object that discards its argument and always yields null.
 */
package app.meals.ui

object NullResultFunctionB : Function1<Any?, Any?> {

    override fun invoke(res: Any?): Any? = null
}
