package zendesk.ui.compose.android.utils

internal object EnvironmentUtil {
    /**
     * Detection relies only on the class loading; ClassNotFoundException is the sole failure
     * handled.
     */
    fun isUnderTest(): Boolean {
        return try {
            // Robolectric is only on the classpath when running under tests
            Class.forName("org.robolectric.Robolectric")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
