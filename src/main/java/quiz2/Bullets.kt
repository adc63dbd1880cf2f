package quiz2

/**
 * One row of a slide's bullet list: its text and the kind of bullet drawn before it.
 */
data class Bullets(
    val text: String,
    val type: BulletType,
) {
    enum class BulletType { Unknown, Cross, Check, Default }
}
