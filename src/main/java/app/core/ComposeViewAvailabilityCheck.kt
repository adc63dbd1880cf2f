package app.core

import androidx.compose.ui.platform.AndroidComposeView

/**
 * Utility object to safely check if the `androidx.compose.ui.platform.AndroidComposeView`
 * class is available at runtime.
 */
object ComposeViewAvailabilityCheck : kotlin.jvm.internal.Lambda<kotlin.Boolean>(0), () -> kotlin.Boolean {

    /**
     * Reports whether Compose's AndroidComposeView class can be loaded.
     */
    override fun invoke(): kotlin.Boolean {
        return try {
            // Reading the companion forces class loading, which throws if Compose is absent.
            val dummyCompanion = AndroidComposeView.Companion
            true
        } catch (_: Throwable) {
            false
        }
    }
}
