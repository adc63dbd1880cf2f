/*
 * Language and region pair, with a parser for underscore-separated codes and an empty constant.
 */
package app.model5

data class Language(
    /**
     * ISO-639-1 standard
     * @sample [languageIsoCode] => "en"
     */
    val languageCode: String,
    /**
     * ISO-3166-1 Alpha-2 standard
     * @sample[regionIsoCode] => "US"
     */
    val regionCode: String,
) {
    object Parser {
        fun parse(isoCode: String): Language {
            // Any parts after the second are ignored.
            val isoCodes = isoCode.split("_")
            // language code
            val languageCode = isoCodes.first()
            // region code
            var regionCode = isoCodes.elementAtOrNull(1)
            // Without an underscore the whole input doubles as the region, except "en", which maps
            // to US; e.g. "de" gives de/DE and "pt_br" gives pt/BR.
            regionCode = if (regionCode == null) {
                if (isoCode == "en") {
                    "US"
                } else isoCode
            } else regionCode
            regionCode = regionCode.uppercase()
            return Language(languageCode, regionCode)
        }
    }
    companion object {
        val EMPTY = Language("", "")
    }
}
