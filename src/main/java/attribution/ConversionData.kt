package attribution

/**
 * The install attribution reported once per start; mediaSource is "organic" for an organic install.
 */
data class ConversionData(
    val mediaSource: String,
    val adSet: String?,
    val utmContent: String?,
    val campId: String?,
    val quizId: String?
)
