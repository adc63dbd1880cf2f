/*
 * Looks up the AndroidComposeView class by name, giving null if loading throws.
 */
package app.core

internal object AndroidComposeViewClassLoader : () -> Class<*>? {
    override fun invoke(): Class<*>? =
        try {
            Class.forName("androidx.compose.ui.platform.AndroidComposeView")
        } catch (t: Throwable) {
            null
        }
}
