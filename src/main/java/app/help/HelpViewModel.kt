package app.help

import app.model4.PurchaseEntry
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.createEventFlow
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

/**
 * Builds the help screen's settings items and loads the subscription URL in the background.
 */
class HelpViewModel (
    profileManager: AppsFlyerSetup,
    private val isDownloadPersonalDataEnabledUseCase: ConfigurationFlagUseCase,
    private val subscriptionUrlUseCase: GetUserTimeZoneUseCase,
    internal val analytics: Analytics,
) : ViewModel() {

    private val mutableItems: MutableStateFlow<List<SettingsItem>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<SettingsItem>> = mutableItems.asStateFlow()

    /**
     * One-shot event channels: each value is received by only one collector, unlike the state
     * flows.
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

            // The base items are always present; optional items are appended after them in a fixed
            // order.
            val list = arrayListOf<SettingsItem>(
                SettingsItem.Divider,
                SettingsItem.OptionItem(2131363342, 2131231463, 2132019429),
                SettingsItem.OptionItem(2131363343, 2131231469, 2132019431),
                SettingsItem.OptionItem(2131363337, 2131231387, 2132019419),
                SettingsItem.OptionItem(2131363339, 2131231469, 2132019421),
                SettingsItem.OptionItem(2131363341, 2131231469, 2132019427),
            )

            // The personal data option is added only when the use case allows it.
            if (isDownloadPersonalDataEnabledUseCase.execute()) {
                list.add(
                    SettingsItem.OptionItem(2131363328, 2131231372, 2132019409),
                )
            }

            // Extra option only for an active, not canceled Solid subscription
            val profile = profileManager.getProfile()
            // Only the first purchase is checked; a null profile, empty purchases or a mismatch
            // leaves this null.
            val solidSubscription = profile?.subscriptions
                ?.firstOrNull()
                ?.takeIf {
                    it.platform == PurchaseEntry.SubscriptionPlatform.Solid &&
                        it.state == PurchaseEntry.SubscriptionState.Active &&
                        !it.isCanceled
                }

            if (solidSubscription != null) {
                list.add(
                    SettingsItem.OptionItem(2131363340, 2131231462, 2132019428),
                )
            }

            // Items are published once, after all conditional entries are added; until then
            // observers see the empty list.
            mutableItems.value = list
        }

        // The job is kept so the URL load can be cancelled or awaited.
        urlJob = viewModelScope.launch {
            try {
                loadSubscriptionUrl()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // Other failures are only logged, leaving subscriptionUrl null.
                ErrorLogger.log(t)
            }
        }
    }

    internal suspend fun loadSubscriptionUrl() {
        subscriptionUrl = subscriptionUrlUseCase.execute()
    }
}
