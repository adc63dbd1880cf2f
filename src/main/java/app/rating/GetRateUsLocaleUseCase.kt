/*
 * Maps the selected language onto a fixed list of locale codes and fetches the text for that code
 * from ReminderApi. An exact language-region match wins, then the first entry with the same
 * language prefix, then en-US.
 */
package app.rating

import app.locale.LocaleController
import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.ReminderApi

class GetRateUsLocaleUseCase(
    dispatcherProvider: Providers,
    private val repository: ReminderApi,
    private val localizationProvider: LocaleController,
) : SuspendUseCase<String>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): String {
        val lang = localizationProvider.getSelectedLanguage()

        // Kept when no language is selected or nothing in the list matches.
        var localeCode = "en-US"

        if (lang != null) {

            val supported = listOf(
                "da-DK",
                "de-AT",
                "de-CH",
                "de-DE",
                "en-AU",
                "en-CA",
                "en-GB",
                "en-IE",
                "en-NZ",
                "en-US",
                "es-ES",
                "fi-FI",
                "fr-BE",
                "fr-FR",
                "it-IT",
                "ja-JP",
                "nb-NO",
                "nl-BE",
                "nl-NL",
                "pl-PL",
                "pt-BR",
                "pt-PT",
                "ru-RU",
                "sv-SE",
                "zh-CN"
            )

            // Builds e.g. "de-CH" from languageCode de and regionCode CH; the entries are unique,
            // so at most one can match.
            val fullMatch = supported.firstOrNull { it == "${lang.languageCode}-${lang.regionCode}" }

            if (fullMatch != null) {
                localeCode = fullMatch

            } else {
                // Fall back to the first supported locale of the same language
                val matchLanguage = supported.firstOrNull { it.startsWith(lang.languageCode) }
                // List order decides the fallback: language de with region LU yields de-AT, the
                // first de entry.
                if (matchLanguage != null) {
                    localeCode = matchLanguage
                }
            }
        }

        // The cast throws ClassCastException if fetchReminder returns something other than a
        // String.
        return repository.fetchReminder(localeCode) as String
    }
}
