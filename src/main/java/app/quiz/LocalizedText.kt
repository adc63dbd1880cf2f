package app.quiz

/**
 * A quiz text: either plain text or a Lokalise key that is resolved against the app's strings.
 */
data class LocalizedText(
    val kind: LocalizedTextKind,
    val text: String,
) {
    enum class LocalizedTextKind { LokaliseKey, PlainText, PointsPlus }

    companion object {
        @JvmField
        val EMPTY = LocalizedText(LocalizedTextKind.PlainText, "")
    }
}
