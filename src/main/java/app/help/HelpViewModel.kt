/*
 * Builds the help screen's option list and loads a subscription URL when the view model is
 * created, exposing the results as flows for the screen to collect. The init block starts two
 * independent coroutines in viewModelScope, so the list and the URL finish separately, and a
 * failed URL load leaves the list untouched. Lasting state goes out through StateFlows, and
 * one-off values go through channels read as flows.
 */
package app.help

import app.model4.PurchaseEntry
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.createEventFlow
import com.veltelio.uniwell.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.factory.data.ConfigurationFlagUseCase
import app.analytics6.AppsFlyerSetup
import app.state2.SettingsItem
import app.injection.presenter.GetUserTimeZoneUseCase
import java.util.concurrent.CancellationException

class HelpViewModel (
    profileManager: AppsFlyerSetup,
    private val isDownloadPersonalDataEnabledUseCase: ConfigurationFlagUseCase,
    private val subscriptionUrlUseCase: GetUserTimeZoneUseCase,
    internal val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts empty, so a collector sees an empty list until the first init coroutine publishes the
     * built list.
     */
    private val mutableItems: MutableStateFlow<List<SettingsItem>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<SettingsItem>> = mutableItems.asStateFlow()

    /**
     * Because this is read through receiveAsFlow, each sent value goes to only one collector and
     * is consumed once, unlike the StateFlows, which replay their latest value.
     */
    internal val loadingChannel: Channel<String> = createEventFlow()
    val loadingEvents: Flow<String> = loadingChannel.receiveAsFlow()

    internal val errorChannel: Channel<Int> = createEventFlow()
    val errorEvents: Flow<Int> = errorChannel.receiveAsFlow()

    internal val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    internal var urlJob: Job? = null
    internal var subscriptionUrl: String? = null

    init {
        viewModelScope.launch {

            // The five fixed options always come first, in this order, after a divider, and the
            // optional entries are appended after them.
            val list = arrayListOf<SettingsItem>(
                SettingsItem.Divider,
                SettingsItem.OptionItem(R.id.setting_support, R.drawable.ic_contact_support, R.string.help_contact_support),
                SettingsItem.OptionItem(R.id.setting_terms, R.drawable.ic_legal_document, R.string.help_terms_of_service),
                SettingsItem.OptionItem(R.id.setting_privacy, R.drawable.ic_privacy_policy, R.string.help_privacy_policy),
                SettingsItem.OptionItem(R.id.setting_refund, R.drawable.ic_legal_document, R.string.help_refund_policy),
                SettingsItem.OptionItem(R.id.setting_subscriptions, R.drawable.ic_legal_document, R.string.help_subscription_terms),
            )

            // This check runs before the profile check, so when both extras apply the
            // personal-data option comes before the subscription option.
            if (isDownloadPersonalDataEnabledUseCase.execute()) {
                list.add(
                    SettingsItem.OptionItem(R.id.setting_manage_personal_data, R.drawable.ic_manage_personal_data, R.string.help_manage_personal_data),
                )
            }

            // Extra option only for an active, not canceled Solid subscription
            val profile = profileManager.getProfile()
            // Only the first subscription is examined. If a canceled Solid subscription comes
            // first and an active one second, takeIf yields null and no option is added.
            val solidSubscription = profile?.subscriptions
                ?.firstOrNull()
                ?.takeIf {
                    it.platform == PurchaseEntry.SubscriptionPlatform.Solid &&
                        it.state == PurchaseEntry.SubscriptionState.Active &&
                        !it.isCanceled
                }

            if (solidSubscription != null) {
                list.add(
                    SettingsItem.OptionItem(R.id.setting_manage_subscriptions, R.drawable.ic_manage_subscription, R.string.help_manage_subscription),
                )
            }

            mutableItems.value = list
        }

        urlJob = viewModelScope.launch {
            try {
                loadSubscriptionUrl()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation still stops the coroutine instead of being logged
                // as an error by the catch-all below.
                throw e
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    /**
     * Leaves subscriptionUrl null if execute throws, because the caller in init only logs the
     * failure.
     */
    internal suspend fun loadSubscriptionUrl() {
        subscriptionUrl = subscriptionUrlUseCase.execute()
    }
}
