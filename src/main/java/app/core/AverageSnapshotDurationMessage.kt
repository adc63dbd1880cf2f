package app.core

// Logs how long the average snapshot took
internal object AverageSnapshotDurationMessage : Function0<String> {

    /**
     * Integer division, so a sampleRate of 250 over a sampleCount of 4 gives 62ms; this throws
     * when sampleCount is zero.
     */
    override fun invoke(): String = "===== Average snapshot duration: ${ViewNodeCounter.sampleRate / ViewNodeCounter.sampleCount}ms ====="
}
