/*
 * Looks up the NodeChain class by name, giving null when loading throws.
 */
package app.core

internal object NodeChainClassLoader : () -> Class<*>? {
    override fun invoke(): Class<*>? =
        try {
            Class.forName("androidx.compose.ui.node.NodeChain")
        } catch (t: Throwable) {
            null
        }
}
