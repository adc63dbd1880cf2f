/*
 * Keeps the app's selected language and pushes it to the Lokalise SDK, the app's Resources
 * configuration, stored settings and a replayed event flow. setAvailableLanguages sets the
 * language list and picks a valid selection, which then goes through setSelectedLanguage.
 * applyLocale initializes the SDK and registers an update callback that reapplies the current
 * locale after new translations arrive. currentLanguage is shared state read by that callback and
 * by the two URL builders.
 */
package app.localization2

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.LocaleList
import app.config.usecase.UpdateConfigurationUseCase
import app.core.contract.DataContract
import app.injection.presenter.GetUserTimeZoneOffsetUseCase
import app.locale.LocalizationProvider
import app.model5.Language
import app.preferences.AppPreferences
import app.settings3.AppSettings
import com.veltelio.uniwell.data.error.exceptions.LocalizationServiceException
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Provider

class LokaliseLocalizationProvider(
    val applicationScope: CoroutineScope,
    val application: Application,
    val settingsRepository: AppPreferences,

    val updateTimeZoneAndFetchProfileUseCase: Provider<GetUserTimeZoneOffsetUseCase>,

    val updateConfigurationUseCase: Provider<UpdateConfigurationUseCase>,

    val configProvider: Provider<DataContract>,

    val authManager: AppSettings,
) : LocalizationProvider {

    /**
     * Holds the locally supplied languages. setAvailableLanguages replaces it wholesale, and
     * getAvailableLanguages merges it with the server list.
     */
    val supportedLanguages = mutableSetOf<Language>()
    /**
     * Language.EMPTY marks that nothing has been selected yet. setSelectedLanguage and the update
     * callback both test against it.
     */
    var currentLanguage = Language.EMPTY
    /**
     * replay = 1 lets a collector that subscribes late still receive the most recently selected
     * language.
     */
    val languageEvents = MutableSharedFlow<Language>(replay = 1)
    val languageEventsFlow = languageEvents.asSharedFlow()

    /**
     * Compares against Locale.getDefault(), so a default that already matches is not applied
     * again.
     */
    override fun initialize(context: Context) {
        val locale = (Locale(currentLanguage.languageCode, currentLanguage.regionCode))
        if (locale != Locale.getDefault()) {
            setLocale(locale, application)
        }
    }

    override fun currentLocale() = languageEventsFlow

    override fun wrapContext(context: Context) = LokaliseContextWrapper.wrap(context)

    /**
     * Builds baseUrl/<segment>/<page>?viewType=mobile. For zh the segment is language-region with
     * the region as stored, uk maps to en, and any other language uses its bare code. For example,
     * fr with page terms gives .../fr/terms?viewType=mobile.
     */
    override fun resolveString(baseUrl: String, page: String): String {
        val urlBuilder = Uri.parse(baseUrl).buildUpon()
        val url = with(currentLanguage) {
            if (languageCode == "zh") {
                val tag = "$languageCode-$regionCode"
                urlBuilder.appendPath(tag)
            } else if (languageCode == "uk") {
                val tag = "en"
                urlBuilder
                    .appendPath(tag)
            } else {
                urlBuilder
                    .appendPath(languageCode)
            }
        }
            .appendPath(page)
            .appendQueryParameter("viewType", "mobile")
            .toString()
        return url
    }

    override fun getSelectedLanguage() = currentLanguage

    override fun setSelectedLanguage(language: Language) {
        Timber.d("LokaliseLocalizationProvider -> setCurrentLanguage: current: $currentLanguage, new: $language")

        // Selecting the current language again returns early, so no locale change, save or event
        // happens.
        if (currentLanguage == language) {
            return
        }

        // The locale is applied and persisted before the event is emitted and before
        // currentLanguage is replaced.
        setLocale(Locale(language.languageCode, language.regionCode), application)
        settingsRepository.setSettings(language)

        // The emission runs in a coroutine, so collectors may see it after this method has
        // returned.
        applicationScope.launch {
            languageEvents.emit(language)
        }

        // The previous value is captured before the overwrite so the EMPTY check below can tell a
        // first selection from a change.
        val oldLanguage = currentLanguage
        currentLanguage = language

        // The profile refresh is skipped on the initial selection and when isNotificationsEnabled
        // is false. The configuration is updated first, then the time zone and profile.
        if (oldLanguage != Language.EMPTY
            && authManager.isNotificationsEnabled()
        ) {
            Timber.d("LokaliseLocalizationProvider -> updateProfile")
            // The update runs in applicationScope, so setSelectedLanguage returns without waiting
            // for it.
            applicationScope.launch {
                UpdateProfileContinuation(this@LokaliseLocalizationProvider).run()
            }
        }
    }

    /**
     * Unions the server items from the config contract with the local languages and returns only
     * the local ones when the server list is null. union keeps the first collection's order and
     * drops duplicates: server [en, de] plus local [de, fr] gives [en, de, fr].
     */
    override fun getAvailableLanguages(): List<Language> {
        val serverSupportedLanguages = configProvider.get().getItems()
        return (serverSupportedLanguages?.union(supportedLanguages) ?: supportedLanguages).toList()
    }

    /**
     * Initializes Lokalise and registers an update callback. Update failures are only logged, as a
     * LocalizationServiceException whose error type is mapped from the SDK's error, with OTHER
     * becoming UNKNOWN.
     */
    override fun applyLocale(appContext: Context, sdkToken: String, projectId: String) {
        Timber.d("LokaliseLocalizationProvider -> init")
        Lokalise.init(application, sdkToken, projectId)
        Lokalise.setPreRelease(false) // true for pre-release tests
        Lokalise.addCallback(object : LokaliseOtaUpdateCallback {
            override fun onUpdateFailedNotEnoughSpace() {
                Timber.e(LocalizationServiceException(LocalizationServiceException.ErrorType.NOT_ENOUGH_SPACE))
            }

            override fun onUpdated(
                bundleVersion: Long,
                messagingVersion: Long,
            ) {
                Timber.i("LokaliseLocalizationProvider -> onUpdated: $bundleVersion->$messagingVersion")

                // After a new bundle arrives, the Resources locale is refreshed for the current
                // language so the new strings take effect. This is skipped while no language has
                // been selected.
                if (currentLanguage != Language.EMPTY) {
                    updateResourcesLocale(
                        Locale(currentLanguage.languageCode, currentLanguage.regionCode),
                        application
                    )
                }
            }

            override fun onUpdateNotNeeded() {
                Timber.i("LokaliseLocalizationProvider -> onUpdateNotNeeded")
            }

            override fun onUpdateFailed(error: LokaliseOtaUpdateErrorType) {
                Timber.e(
                    LocalizationServiceException(
                        when (error) {
                            LokaliseOtaUpdateErrorType.UNKNOWN_HOST -> LocalizationServiceException.ErrorType.UNKNOWN_HOST
                            LokaliseOtaUpdateErrorType.TIMEOUT -> LocalizationServiceException.ErrorType.TIMEOUT
                            LokaliseOtaUpdateErrorType.OTHER -> LocalizationServiceException.ErrorType.UNKNOWN
                        }
                    )
                )
            }
        })
    }

    /**
     * Replaces the local list, then checks the stored language against the merged list. If it is
     * EMPTY or absent, the system locale decides: first an exact language and country match, then
     * language only, then en, then the first entry. For example, system de_AT with [en, de-DE]
     * picks de-DE. When a fallback is needed the merged list must be non-empty, because first()
     * throws on an empty list.
     */
    override fun setAvailableLanguages(languages: List<Language>) {
        supportedLanguages.clear()
        supportedLanguages.addAll(languages)

        val availableLanguages = getAvailableLanguages()
        val validatedUserLanguage =
            settingsRepository.getSettingsModel().let { userLanguage ->
                if (userLanguage == Language.EMPTY || !availableLanguages.contains(userLanguage)) {
                    val systemLocale = Locale.getDefault()
                    availableLanguages.find {
                        it.languageCode == systemLocale.language && it.regionCode == systemLocale.country
                    }
                        ?: availableLanguages.find { it.languageCode == systemLocale.language }
                        ?: availableLanguages.find { it.languageCode == "en" }
                        ?: availableLanguages.first()
                } else {
                    userLanguage
                }
            }
        // Goes through setSelectedLanguage, so an unchanged language is a no-op and the first real
        // selection skips the profile update.
        setSelectedLanguage(validatedUserLanguage)
    }

    /**
     * Triggers a Lokalise translation update. Nothing is cleared locally here.
     */
    override fun clearCache() {
        Timber.d("LokaliseLocalizationProvider -> updateTranslations")
        Lokalise.updateTranslations()
    }

    /**
     * Works like resolveString but adds no page segment and lowercases the Chinese region, so zh
     * with region TW gives .../zh-tw?viewType=mobile.
     */
    override fun normalizeTag(baseUrl: String): String {
        val urlBuilder = Uri.parse(baseUrl).buildUpon()
        val tag = with(currentLanguage) {
            if (languageCode == "zh") {
                "$languageCode-${regionCode.lowercase(Locale.ROOT)}"
            } else if (languageCode == "uk") {
                "en"
            } else {
                languageCode
            }
        }
        val url = urlBuilder
            .appendPath(tag)
            .appendQueryParameter("viewType", "mobile")
            .toString()
        return url
    }

    /**
     * The SDK locale is set before the app Resources, so Lokalise strings and resource lookups end
     * up on the same locale.
     */
    fun setLocale(locale: Locale, context: Context) {
        Lokalise.setLocale(
            locale.language,
            locale.country,
            locale.variant,
            context
        )
        updateResourcesLocale(locale, context)
    }

    fun updateResourcesLocale(locale: Locale, context: Context) {
        val resources: Resources = context.resources
        // Copies the current configuration so that only the locale changes. updateConfiguration
        // then mutates the Resources of the given context in place.
        val configuration = Configuration(resources.configuration)
        configuration.setLocales(LocaleList(locale))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
