package app.core

/** Log message for when an incremental snapshot is processed. */
internal object IncrementalSnapshotLogMessage : Function0<String> {
    /**
     * Fixed text, built only when the lazy log call evaluates it.
     */
    override fun invoke(): String = "Processing an incremental snapshot."
}
