/*
 * Declares a suspending fetch keyed by a locale tag plus a fallback tag.
 */
package app.remote2

interface LocaleRemoteSource {
    suspend fun fetchForLocale(localeTag: String, localeFallbackTag: String): Any
}
