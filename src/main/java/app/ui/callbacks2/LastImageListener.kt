/*
 * Calls the optional callback only when its image becomes visible and its index is the list's
 * last.
 */
package app.ui.callbacks2

class LastImageListener(
    private val index: Int,
    private val images: ArrayList<*>,
    private val onLastImageShown: (() -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible && index == images.size - 1) {
            onLastImageShown?.invoke()
        }
    }
}
