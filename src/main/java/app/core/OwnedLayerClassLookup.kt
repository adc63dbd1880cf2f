package app.core

/**
 * Returns the androidx.compose.ui.node.OwnedLayer class, or null when it cannot be loaded.
 */
object OwnedLayerClassLookup : kotlin.jvm.internal.Lambda<Class<androidx.compose.ui.node.OwnedLayer>?>(0), () -> Class<androidx.compose.ui.node.OwnedLayer>? {

    /**
     * Catching Throwable covers the class being absent at runtime, so callers get null instead of
     * a crash.
     */
    override fun invoke(): Class<androidx.compose.ui.node.OwnedLayer>? {
        return try {
            // Touching the class literal is what forces the class to load.
            androidx.compose.ui.node.OwnedLayer::class.java
        } catch (_: Throwable) {
            null
        }
    }
}
