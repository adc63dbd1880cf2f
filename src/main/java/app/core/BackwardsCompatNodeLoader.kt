/*
 * Looks up the BackwardsCompatNode class by name, giving null if loading throws.
 */
package app.core

internal object BackwardsCompatNodeLoader : () -> Class<*>? {
    override fun invoke(): Class<*>? =
        try {
            Class.forName("androidx.compose.ui.node.BackwardsCompatNode")
        } catch (t: Throwable) {
            null
        }
}
