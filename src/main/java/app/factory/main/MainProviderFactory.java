/*
 * Builds a new object on each get(): an IterableManager when kind is 0, and an
 * OnboardingNotificationRequestViewModel otherwise, with every dependency drawn from the eight
 * stored providers. The two constructors fix kind and fill the same eight fields with different
 * providers, so what a field yields is set by the constructor that ran. get() casts several
 * Factory-typed fields back to the concrete provider class that constructor stored. Each branch
 * therefore depends on the exact placement done by its matching constructor.
 */
package app.factory.main;

import app.context.ContextProvider;

import app.data.repository.WeightHistoryProvider;

import app.di.provider.ServiceProvider;

import app.notifications3.OnboardingNotificationRequestViewModel;

import app.preferences.AppPreferences;

import app.push.GetUserIdUseCase;
import app.push.PushNotificationsAllowedUseCase;

import app.settings3.AppSettings;

import analytics.usecases.UpdateUserPropertiesUseCase;

import analytics.Analytics;

import data.api.services.AccountApi;

import reminderproviders.GetRemindersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import learn.SwitchProviderA;
import learn.SwitchProviderD;
import learn.SwitchProviderFactoryL0;

import kotlinx.coroutines.CoroutineScope;

import com.iterable.iterableapi.IterableApi;

import reminders.GetRemindersUseCase;
import reminders.SyncReminderUseCase;

import javax.inject.Provider;

import android.content.Context;

public final class MainProviderFactory implements Factory {
    /**
     * Set only by the constructors: 0 by the one taking a ContextProvider and 1 by the one taking
     * an app.swap.ServiceProvider. get() treats any non-zero value as the second branch.
     */
    public final int kind;
    /**
     * Holds a ContextProvider under kind 0 and an app.swap.ServiceProvider under kind 1, and get()
     * casts it to whichever class its branch expects. The Factory-typed fields sharedPrefs and
     * onboardingLocalDataSource follow the same pattern.
     */
    public final Factory context;
    public final Provider dispatchers;
    public final Provider onboarding;
    public final Factory onboardingLocalDataSource;
    public final Provider onboardingService;
    public final Factory sharedPrefs;
    public final Provider factoryOnboarding;
    public final Provider profileService;

    /**
     * Constructor for kind 0. Its arguments go into fields by position, for example the
     * ServiceProvider into sharedPrefs and the WeightHistoryProvider into
     * onboardingLocalDataSource, and get() reads them back from those same fields.
     */
    public MainProviderFactory(ContextProvider contextProvider, Provider dispatchers, Provider onboardingService, ServiceProvider serviceProvider, Provider onboarding, WeightHistoryProvider weightHistoryProvider, Provider profileService, Provider factoryOnboarding) {
        this.kind = 0;
        this.context = contextProvider;
        this.dispatchers = dispatchers;
        this.onboardingService = onboardingService;
        this.sharedPrefs = serviceProvider;
        this.onboarding = onboarding;
        this.onboardingLocalDataSource = weightHistoryProvider;
        this.profileService = profileService;
        this.factoryOnboarding = factoryOnboarding;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // Each dependency is fetched through its provider in this order and passed to
                    // the constructor in the same order. A provider yielding another type fails
                    // the cast with ClassCastException.
                    Context appContext = (Context) ((ContextProvider) context).get();
                    AppSettings appSettings = (AppSettings) dispatchers.get();
                    CoroutineScope scope = (CoroutineScope) onboardingService.get();
                    IterableApi iterableApi = (IterableApi) ((ServiceProvider) sharedPrefs).get();
                    Analytics analytics = (Analytics) onboarding.get();
                    AccountApi accountApi = (AccountApi) ((WeightHistoryProvider) onboardingLocalDataSource).get();
                    IterableDeepLinkActionHandler deepLinkActionHandler = (IterableDeepLinkActionHandler) profileService.get();
                    UniMealIterableAuthHandler authHandler = (UniMealIterableAuthHandler) factoryOnboarding.get();
                    return new IterableManager(appContext, appSettings, scope, iterableApi, analytics, accountApi, deepLinkActionHandler, authHandler);
                }
            default:
                {
                    // Under kind 1 the same fields hold the providers given to the second
                    // constructor. For example, context yields the SyncReminderUseCase and
                    // profileService yields the UpdateUserPropertiesUseCase.
                    SyncReminderUseCase syncReminder = (SyncReminderUseCase) ((app.swap.ServiceProvider) context).get();
                    UpdateUserPropertiesUseCase updateUserProperties = (UpdateUserPropertiesUseCase) ((SwitchProviderFactoryL0) profileService).get();
                    AppPreferences appPreferences = (AppPreferences) dispatchers.get();
                    CoroutineScope scope = (CoroutineScope) onboardingService.get();
                    PushNotificationsAllowedUseCase pushNotificationsAllowed = (PushNotificationsAllowedUseCase) ((SwitchProviderD) sharedPrefs).get();
                    GetUserIdUseCase getUserId = (GetUserIdUseCase) ((SwitchProviderA) onboardingLocalDataSource).get();
                    // The view model depends on an IterableManager, the type the kind 0 branch
                    // produces, obtained here through the onboarding provider.
                    IterableManager iterableManager = (IterableManager) onboarding.get();
                    GetRemindersUseCase getReminders = (GetRemindersUseCase) ((GetRemindersProvider) factoryOnboarding).get();
                    return new OnboardingNotificationRequestViewModel(syncReminder, updateUserProperties, appPreferences, scope, pushNotificationsAllowed, getUserId, iterableManager, getReminders);
                }
        }
    }

    /**
     * Constructor for kind 1. It places its arguments differently from the first constructor, for
     * example profileService here holds the update-user-properties provider, and the second branch
     * of get() relies on exactly this placement.
     */
    public MainProviderFactory(app.swap.ServiceProvider provider, SwitchProviderFactoryL0 updateUserPropertiesProvider, Provider dispatchers, Provider onboardingService, SwitchProviderD pushNotificationsAllowedProvider, SwitchProviderA getUserIdProvider, Provider onboarding, GetRemindersProvider getRemindersProvider) {
        this.kind = 1;
        this.context = provider;
        this.profileService = updateUserPropertiesProvider;
        this.dispatchers = dispatchers;
        this.onboardingService = onboardingService;
        this.sharedPrefs = pushNotificationsAllowedProvider;
        this.onboardingLocalDataSource = getUserIdProvider;
        this.onboarding = onboarding;
        this.factoryOnboarding = getRemindersProvider;
    }
}
