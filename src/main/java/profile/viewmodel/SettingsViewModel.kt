/*
 * Drives the settings screen. It rebuilds the item list each time the profile flow emits and keeps
 * the latest meal plan access value. It also turns user events into analytics calls or one-off
 * events. Navigation, toast and help events reach the screen through receive flows, and this
 * package's logout and meal-plan-click extension functions send into the internal ones. Both
 * subscriptions started in init run in viewModelScope and end when the view model is cleared.
 */
package profile.viewmodel

import feature.factory.SubscribeProductAccessUseCase
import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.LogoutUseCase
import availability.Entitlement
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import app.analytics.events2.NavigationTab
import app.analytics.events2.SettingsLogoutPressed
import app.analytics.events2.SettingsNotificationsPressed
import app.analytics.events2.SettingsShown
import app.analytics.events2.SupportBannerPressed
import app.features3.FeatureFlag
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import extensions.catchErrors
import profile.MealPlanSection
import profile.ProfileEvent
import riskuser.IsRiskUserUseCase
import app.state2.SettingsItem
import app.split.usecase.IsSplitEnabledUseCase
import app.injection.presenter.ObserveUserProfileUseCase

class SettingsViewModel(
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
    subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    internal val logoutUseCase: LogoutUseCase,
    private val isRiskUser: IsRiskUserUseCase,
    internal val analytics: Analytics,
    private val isSplitEnabled: IsSplitEnabledUseCase,
) : ViewModel() {

    /**
     * Starts empty, so the screen shows no items until the profile flow first emits.
     */
    private val _settingsItemsState = MutableStateFlow<List<SettingsItem>>(emptyList())
    val settingsItemsState = _settingsItemsState.asStateFlow()

    /**
     * Internal so the extension functions in this package can send into it; the screen reads it
     * only through navigationFlow.
     */
    internal val _navigationEvents = createEventFlow<MealPlanSection>()
    internal val _toastEvents = createEventFlow<Int>()
    /**
     * Carries the HelpReorganization flag result for each help click.
     */
    private val _helpEvents = createEventFlow<Boolean>()

    val navigationFlow = _navigationEvents.receiveAsFlow()
    val toastFlow = _toastEvents.receiveAsFlow()
    val helpFlow = _helpEvents.receiveAsFlow()

    /**
     * Null until the access flow first emits; logMealPlanClick treats null the same as false.
     */
    private val mealPlanAccessState = MutableStateFlow<Boolean?>(null)

    init {
        subscribeProfileUpdatesUseCase.invoke()
            .onEach {
                // Risk-user status is queried again on every profile emission, so the list follows
                // changes in it.
                val riskUser = isRiskUser.invoke()
                val list = buildList<SettingsItem> {
                    // A risk user's list starts with a divider and the help label, ahead of the
                    // usual items.
                    if (riskUser) {
                        add(SettingsItem.Divider)
                        add(SettingsItem.RiskUserHelpLabel)
                    }
                    add(SettingsItem.Divider)
                    add(SettingsItem.OptionItem(R.id.option_account, R.drawable.ic_account, R.string.settings_item_account))
                    add(SettingsItem.OptionItem(R.id.option_help, R.drawable.ic_help, R.string.settings_item_help))
                    add(SettingsItem.OptionItem(R.id.option_rate_us, R.drawable.ic_rate_us, R.string.settings_item_rate_us))
                    add(SettingsItem.Divider)
                    add(SettingsItem.OptionItem(R.id.option_about, R.drawable.ic_info, R.string.settings_item_about))
                    add(SettingsItem.Divider)
                    add(SettingsItem.OptionItem(R.id.option_daily_diary, R.drawable.ic_notebook, R.string.settings_item_daily_diary))
                    add(SettingsItem.OptionItem(R.id.option_supplements, R.drawable.ic_supplements, R.string.settings_item_supplements))
                    add(SettingsItem.Divider)
                    add(SettingsItem.OptionItem(R.id.option_notifications, R.drawable.ic_bell, R.string.settings_item_notifications))
                    add(SettingsItem.Divider)
                    // Logout is always last and is the only option built without the navigation
                    // icon.
                    add(SettingsItem.OptionItem(R.id.optionLogout, R.drawable.ic_logout, R.string.settings_item_logout, showNavigationIcon = false))
                }
                _settingsItemsState.value = list
            }
            .catchErrors()
            .launchIn(viewModelScope)

        subscribeProductAccessUseCase(SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan))
            .onEach(mealPlanAccessState::emit)
            .catchErrors()
            .launchIn(viewModelScope)
    }

    /** Opens the meal plan settings when the meal plan is unlocked, else the paywall. */
    fun logMealPlanClick() {
        viewModelScope.launch {
            // Access true gives MealPlan; false, or no value received yet, gives Paywall.
            mealPlanClickCoroutine(if (mealPlanAccessState.value == true) MealPlanSection.MealPlan else MealPlanSection.Paywall)
        }
    }

    /**
     * Most events only log analytics; LogoutClick does not itself log out, and HelpClick is the
     * only case that sends a screen event.
     */
    fun onEvent(event: ProfileEvent) {
        when (event) {
            ProfileEvent.ScreenShown -> analytics.log(SettingsShown)

            ProfileEvent.LogoutClick -> analytics.log(SettingsLogoutPressed)

            ProfileEvent.NotificationsClick -> analytics.log(SettingsNotificationsPressed)

            ProfileEvent.SupportBannerClick -> analytics.track(SupportBannerPressed(NavigationTab.Settings))

            ProfileEvent.HelpClick -> viewModelScope.launch {
                // The flag is read at click time, so each click sees its current value.
                val shouldShowReorganization = isSplitEnabled(
                    params = IsSplitEnabledUseCase.Params(FeatureFlag.HelpReorganization),
                )
                _helpEvents.send(shouldShowReorganization)
            }

            is ProfileEvent.RateUsClick -> analytics.trackEvent(
                event = Event.RateUsPressed,
                params = mapOf(
                    "source" to event.source,
                ),
            )
        }
    }
}
