/*
 * Builds the account settings list from the user profile stream and handles the clear-cache
 * action. The init block starts collecting profile updates in viewModelScope, and each update
 * replaces the whole list in items with a new one. Clearing the cache runs as a separate coroutine
 * through ClearCacheContinuation, which reads clearCacheUseCase and analytics from this class.
 */
package profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.base.UiText
import app.injection.ClearCacheUseCase
import app.injection.presenter.ObserveUserProfileUseCase
import app.locale.LocaleController
import logging.ErrorLogger
import app.state2.SettingsItem
import app.ui2.languageStringResId
import app.ui2.measurementUnitStringRes
import com.veltelio.uniwell.R
import app.model4.UserProfile
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AccountViewModel(
    private val localizationProvider: LocaleController,
    val clearCacheUseCase: ClearCacheUseCase,
    val analytics: Analytics,
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
) : ViewModel() {

    /**
     * Holds no value until the first profile arrives, then holds a fresh list after every profile
     * emission.
     */
    val items =
        MutableLiveData<List<SettingsItem>>()

    init {
        // If the profile stream throws, catch logs the error and the collection ends, so items
        // keep their last list and take no further updates.
        subscribeProfileUpdatesUseCase.execute()
            .onEach(::onProfileUpdated)
            .catch { ErrorLogger.log(it) }
            .launchIn(viewModelScope)
    }

    private fun onProfileUpdated(profile: UserProfile) {
        // The language row reads the selected language from localizationProvider when each profile
        // arrives, so a language change shows up only on the next profile emission. The units row
        // is taken from profile.unitSystem. The order here is the order shown on screen, with one
        // divider before the rows and another before the version row.
        val items1 = listOf(
            SettingsItem.Divider,
            SettingsItem.OptionItem(
                id = R.id.account_language,
                iconRes = R.drawable.ic_language,
                titleRes = R.string.account_settings_language,
                value = UiText.Resource(languageStringResId(localizationProvider.getSelectedLanguage()))
            ),
            SettingsItem.OptionItem(
                id = R.id.account_units,
                iconRes = R.drawable.ic_ruler,
                titleRes = R.string.account_settings_units,
                value = UiText.Resource(measurementUnitStringRes(profile.unitSystem))
            ),
            SettingsItem.OptionItem(
                id = R.id.account_clear_cache,
                iconRes = R.drawable.ic_clean_cache,
                titleRes = R.string.os_settings_clear_cache,
                subTitleRes = R.string.os_settings_clear_cache_desc
            ),
            SettingsItem.OptionItem(
                id = R.id.account_delete_account,
                iconRes = R.drawable.ic_delete_account,
                titleRes = R.string.my_account_delete_account
            ),
            SettingsItem.Divider,
            SettingsItem.OptionItem(
                id = R.id.account_app_version,
                iconRes = R.drawable.ic_info,
                titleRes = R.string.account_app_version
            )
        )
        items.value = items1
    }

    /** Clears the cache (see ClearCacheContinuation.kt) in this ViewModel's scope. */
    fun onClearCache() {
        viewModelScope.launch { ClearCacheContinuation() }
    }
}
