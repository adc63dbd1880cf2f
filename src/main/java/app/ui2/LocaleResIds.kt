/*
 * Maps a Language or a UnitSystem to the string resource ID shown for it.
 */
package app.ui2

import app.model5.Language
import app.units2.UnitSystem
import com.veltelio.uniwell.R

/**
 * Matches on languageCode alone, except for zh and pt, where a regionCode of exactly CN or BR
 * picks one resource and any other region picks the other; unknown codes fall back to
 * language_name_default.
 */
fun languageStringResId(language: Language): Int = when (language.languageCode) {
    "af" -> R.string.language_name_af
    "en" -> R.string.language_name_en
    "zh" -> if (language.regionCode == "CN") R.string.language_name_zh_cn else R.string.language_name_zh_tw
    "fr" -> R.string.language_name_fr
    "de" -> R.string.language_name_de
    "hi" -> R.string.language_name_hi
    "id" -> R.string.language_name_id
    "it" -> R.string.language_name_it
    "ja" -> R.string.language_name_ja
    "ko" -> R.string.language_name_ko
    "ms" -> R.string.language_name_ms
    "pl" -> R.string.language_name_pl
    "pt" -> if (language.regionCode == "BR") R.string.language_name_pt_br else R.string.language_name_pt_pt
    "ru" -> R.string.language_name_ru
    "es" -> R.string.language_name_es
    "th" -> R.string.language_name_th
    "tr" -> R.string.language_name_tr
    "uk" -> R.string.language_name_uk
    "vi" -> R.string.language_name_vi
    else -> R.string.language_name_default
}

/**
 * The when has no else branch, so a new UnitSystem constant will not compile until it gets its own
 * branch here.
 */
fun measurementUnitStringRes(unitSystem: UnitSystem) = when (unitSystem) {
    UnitSystem.Imperial -> R.string.all_fieldMeasurementImperial
    UnitSystem.Metric -> R.string.all_fieldMeasurementMetric
}
