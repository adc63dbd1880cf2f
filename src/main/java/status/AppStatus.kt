package status

/**
 * Process-wide state of the app shell: whether home has finished its start-up checks and may show
 * popups.
 */
class AppStatus private constructor() {

    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    fun setReady() {
        ready = true
    }

    companion object {
        private val instance = AppStatus()

        @JvmStatic
        fun get(): AppStatus = instance
    }
}
