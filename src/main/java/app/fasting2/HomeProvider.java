/*
 * Dagger factory that assembles a FastingViewModel from seventeen dependencies. The constructor
 * stores each argument in a field whose name does not describe what it yields. get() calls every
 * field's get() once, in the view model's argument order, and casts each untyped result to the use
 * case, repository or source type that position needs. If a parameter is wired to the wrong thing,
 * the code still compiles but throws ClassCastException when get() runs. Four fields are concrete
 * factory classes (ContextProvider, LogDaoProvider, FastingLocalFactory and
 * app.provider.ProviderFactory), and the other thirteen are javax providers.
 */
package app.fasting2;

import analytics.Analytics;
import android.content.Context;
import app.binding.ClearFastingUseCase;
import app.binding.CompleteFastingUseCase;
import app.binding.FastingLocalFactory;
import app.binding.StartFastingUseCase;
import app.binding.SubscribeCurrentFastingInfoUseCase;
import fastingviewmodel.FastingViewModel;
import app.context.ContextProvider;
import app.di4.LogDaoProvider;
import app.diary.source.DiarySource;
import app.provider.RepositoryHolder;
import app.provider.RepositoryProvider;
import app.rating.IncrementStartFastCounterUseCase;
import fasting.timer.usecase.FastingTimerUseCase;
import fasting4.GetLanneMexHoursUseCase;
import fastingplan.ClearCurrentLanneMexUseCase;
import fastingplan.DeleteCurrentLanneMexUseCase;
import me.UpdateCurrentLanneMexStartUseCase;
import feature.factory.GetProductAccessUseCase;
import feature.factory.SubscribeProductAccessUseCase;
import dagger.internal.Factory;

public final class HomeProvider implements Factory {
    public final javax.inject.Provider dispatcherProvider;
    public final javax.inject.Provider apiProvider;
    public final javax.inject.Provider<Analytics> configProvider;
    public final javax.inject.Provider deviceProvider;
    public final app.provider.ProviderFactory reminderProvider;
    public final javax.inject.Provider<DiarySource> preferencesProvider;
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider urlProvider;
    public final javax.inject.Provider cacheProvider;
    public final ContextProvider contextProvider;
    public final javax.inject.Provider mapperProvider;
    public final javax.inject.Provider permissionProvider;
    public final javax.inject.Provider paymentProvider;
    public final LogDaoProvider themeProvider;
    public final javax.inject.Provider localeProvider;
    public final FastingLocalFactory navigationProvider;
    public final javax.inject.Provider routerProvider;

    /**
     * Parameters map to view model arguments as follows: startFastingProvider gives
     * StartFastingUseCase, sharedUseCaseProvider gives CompleteFastingUseCase, fastingLocalFactory
     * gives ClearFastingUseCase, logDaoProvider gives GetLanneMexHoursUseCase, and paymentGateway
     * gives FastingTimerUseCase.
     */
    public HomeProvider(javax.inject.Provider lazy, javax.inject.Provider lazy2, javax.inject.Provider startFastingProvider, ContextProvider contextProvider, javax.inject.Provider sharedUseCaseProvider, FastingLocalFactory fastingLocalFactory, LogDaoProvider logDaoProvider, javax.inject.Provider paymentGateway, app.provider.ProviderFactory providerFactory, javax.inject.Provider databaseProvider, javax.inject.Provider switchingProvider, javax.inject.Provider providerFactory2, javax.inject.Provider profileRepositoryProvider, javax.inject.Provider startFastCounterProvider, javax.inject.Provider transformFlow, javax.inject.Provider modelProviderFactory, javax.inject.Provider dispatcher) {
        this.configProvider = lazy;
        this.preferencesProvider = lazy2;
        this.networkProvider = startFastingProvider;
        this.contextProvider = contextProvider;
        this.routerProvider = sharedUseCaseProvider;
        this.navigationProvider = fastingLocalFactory;
        this.themeProvider = logDaoProvider;
        this.paymentProvider = paymentGateway;
        this.reminderProvider = providerFactory;
        this.apiProvider = databaseProvider;
        this.mapperProvider = switchingProvider;
        this.deviceProvider = providerFactory2;
        this.localeProvider = profileRepositoryProvider;
        this.cacheProvider = startFastCounterProvider;
        this.urlProvider = transformFlow;
        this.permissionProvider = modelProviderFactory;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public final Object get() {
        Analytics analytics = this.configProvider.get();
        DiarySource diarySource = this.preferencesProvider.get();
        Object obj = this.networkProvider.get();
        // The ContextProvider must run its application branch (variant 2), since variants 0 and 1
        // return API services that fail this cast.
        Context context = (Context) this.contextProvider.get();
        Object obj2 = this.routerProvider.get();
        Object obj3 = this.navigationProvider.get();
        Object obj4 = this.themeProvider.get();
        Object obj5 = this.paymentProvider.get();
        // providerFactory is cast to RepositoryHolder and databaseProvider to RepositoryProvider,
        // while switchingProvider yields ClearCurrentLanneMexUseCase and providerFactory2 yields
        // SubscribeCurrentFastingInfoUseCase.
        RepositoryHolder repositoryHolder = (RepositoryHolder) this.reminderProvider.get();
        Object obj6 = this.apiProvider.get();
        Object obj7 = this.mapperProvider.get();
        Object obj8 = this.deviceProvider.get();
        // profileRepositoryProvider yields DeleteCurrentLanneMexUseCase, startFastCounterProvider
        // yields IncrementStartFastCounterUseCase, transformFlow yields
        // UpdateCurrentLanneMexStartUseCase, modelProviderFactory yields
        // SubscribeProductAccessUseCase, and dispatcher yields GetProductAccessUseCase.
        Object obj9 = this.localeProvider.get();
        Object obj10 = this.cacheProvider.get();
        Object obj11 = this.urlProvider.get();
        Object obj12 = this.permissionProvider.get();
        Object obj13 = this.dispatcherProvider.get();
        // Arguments must keep the order of the FastingViewModel constructor, and obj through obj13
        // follow the fetch order above, so adding a dependency means shifting both the fetch list
        // and the argument list together.
        return new FastingViewModel(analytics, diarySource, (StartFastingUseCase) obj, context, (CompleteFastingUseCase) obj2, (ClearFastingUseCase) obj3, (GetLanneMexHoursUseCase) obj4, (FastingTimerUseCase) obj5, repositoryHolder, (RepositoryProvider) obj6, (ClearCurrentLanneMexUseCase) obj7, (SubscribeCurrentFastingInfoUseCase) obj8, (DeleteCurrentLanneMexUseCase) obj9, (IncrementStartFastCounterUseCase) obj10, (UpdateCurrentLanneMexStartUseCase) obj11, (SubscribeProductAccessUseCase) obj12, (GetProductAccessUseCase) obj13);
    }
}
