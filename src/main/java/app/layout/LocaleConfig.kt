package app.layout

/**
 * Configuration id tied to an ISO code.
 */
class LocaleConfig(
    val isoCode: String,
    val configurationId: String
)
