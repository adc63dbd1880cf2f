/*
 * Assembles a ComposableContent from ten injected sources and resolves none of them until get() is
 * called. The fields mix Dagger Lazy handles, a DoubleCheck and concrete provider classes, and the
 * constructor only stores them. Each get() call constructs a new ComposableContent. The Lazy and
 * DoubleCheck sources return the same instance after their first resolution.
 */
package app.auth.usecase;

import app.provider3.Providers;
import app.settings3.AppSettings;
import app.data.repository.WeightHistoryProvider;
import data.api.services.AccountApi;
import app.localization.TranslationSourceWithState;
import app.push.repository.PushRepositoryProvider;
import app.analytics6.AppsFlyerSetup;
import app.notifications2.NotificationProvider;
import app.notification.NotificationChannelProvider;
import app.task.Task2;
import app.tracker.diary.DiaryDataSource;
import list.callback.ListCallback;
import repository.MealPlanRepository;
import messaging.PushRepository;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

public final class ComposedServiceProvider implements Provider {
    public final DoubleCheck networkProvider;
    public final NotificationChannelProvider logProvider;
    public final NotificationProvider themeProvider;
    public final PushRepositoryProvider localeProvider;
    public final Lazy<AppsFlyerSetup> trackerProvider;
    public final Lazy<AppSettings> modelProvider;
    public final Lazy<TranslationSourceWithState> bannerProvider;
    /**
     * This source is resolved through its own get() on every call, so this class does not memoize
     * it the way the Lazy fields are memoized.
     */
    public final WeightHistoryProvider configProvider;
    public final Lazy<Providers> appProvider;
    public final Lazy<MealPlanRepository> sessionProvider;

    public ComposedServiceProvider(Lazy<Providers> appProvider, Lazy<AppSettings> modelProvider, WeightHistoryProvider configProvider, Lazy<TranslationSourceWithState> bannerProvider, Lazy<MealPlanRepository> sessionProvider, DoubleCheck networkProvider, PushRepositoryProvider localeProvider, Lazy<AppsFlyerSetup> trackerProvider, NotificationProvider themeProvider, NotificationChannelProvider logProvider) {
        this.appProvider = appProvider;
        this.modelProvider = modelProvider;
        this.configProvider = configProvider;
        this.bannerProvider = bannerProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.localeProvider = localeProvider;
        this.trackerProvider = trackerProvider;
        this.themeProvider = themeProvider;
        this.logProvider = logProvider;
    }

    @Override
    public Object get() {
        // All ten sources are resolved on each call, in the argument order of ComposableContent.
        // The casts bind provider classes to the types that constructor takes, for example
        // configProvider's result as AccountApi and themeProvider's as Task2. Any mismatch
        // surfaces here as ClassCastException.
        return new ComposableContent((Providers) this.appProvider.get(), (AppSettings) this.modelProvider.get(), (AccountApi) this.configProvider.get(), (TranslationSourceWithState) this.bannerProvider.get(), (MealPlanRepository) this.sessionProvider.get(), (DiaryDataSource) this.networkProvider.get(), (PushRepository) this.localeProvider.get(), (AppsFlyerSetup) this.trackerProvider.get(), (Task2) this.themeProvider.get(), (ListCallback) this.logProvider.get());
    }
}
