/*
 * Function object that calls the wrapped receiver on invoke, whatever value toReceiver holds.
 */
package app.meals.ui

class ActionCallbackWrapper(
    val toReceiver: Int,
    private val receiver: () -> Unit
) : () -> Unit{
    @Override
    override fun invoke() {
        when (toReceiver) {
            0 -> { receiver() }
            else -> { receiver() }
        }
    }
}
