/*
 * Declares the locale contract: setup from a Context, a shared flow of the current locale, Context
 * wrapping, string lookup with a fallback, picking and listing Language values, applying a
 * language and region, cache clearing and tag normalization.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import app.model5.Language
import kotlinx.coroutines.flow.SharedFlow

/**
 * Platform locale controller.
 * Handles getting and applying the locale and language.
 */

interface LocaleController {
    fun initialize(context: Context)
    /**
     * The star projection leaves the element type open, so collectors get values of unknown type.
     */
    fun currentLocale(): SharedFlow<*>
    fun wrapContext(context: Context): ContextWrapper
    fun resolveString(key: String, defaultValue: String): String
    fun getSelectedLanguage(): Language
    fun setSelectedLanguage(language: Language)
    fun getAvailableLanguages(): List<Language>
    fun applyLocale(context: Context, language: String, region: String)
    fun setAvailableLanguages(languages: List<Language>)
    fun clearCache()
    fun normalizeTag(tag: String): String
}
