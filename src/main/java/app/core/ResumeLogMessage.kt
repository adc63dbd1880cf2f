package app.core

/** Log message for when session replay resumes after leaving the low memory state. */
internal object ResumeLogMessage : Function0<String> {
    /**
     * Fixed text, built only when the lazy log call evaluates it.
     */
    override fun invoke(): String = "No longer in low memory state, resuming session replay"
}
