package app.core

/** Log message for when session replay enters the low memory state and clears its cache. */
internal object LowMemoryLogMessage : Function0<String> {
    /**
     * Fixed text, built only when the lazy log call evaluates it.
     */
    override fun invoke(): String =
        "In low memory state, clearing cache and stopping session replay"
}
