package app.fasting2;

import analytics.Analytics;
import android.content.Context;
import app.assets.ProviderFactory;
import app.binding.ClearFastingUseCase;
import app.binding.CompleteFastingUseCase;
import app.binding.FastingLocalFactory;
import app.binding.SharedUseCaseProvider;
import app.binding.StartFastingUseCase;
import app.binding.SubscribeCurrentFastingInfoUseCase;
import fastingviewmodel.FastingViewModel;
import app.context.ContextProvider;
import app.data.repository.TransformFlow;
import app.di4.LogDaoProvider;
import app.di4.ProfileRepositoryProvider;
import app.diary.source.DiarySource;
import app.provider.RepositoryHolder;
import app.provider.RepositoryProvider;
import app.providers.DatabaseProvider;
import app.rating.IncrementStartFastCounterUseCase;
import app.settings.SwitchingProvider;
import app.usecases.mealplan.Dispatcher;
import fasting.timer.usecase.FastingTimerUseCase;
import fasting.timer.usecase.PaymentGateway;
import fasting4.GetLanneMexHoursUseCase;
import privevex.ClearCurrentLanneMexUseCase;
import privevex.DeleteCurrentLanneMexUseCase;
import me.UpdateCurrentLanneMexStartUseCase;
import feature.factory.GetProductAccessUseCase;
import feature.factory.ModelProviderFactory;
import feature.factory.SubscribeProductAccessUseCase;
import dagger.internal.Factory;
import learn.StartFastCounterProvider;
import learn.StartFastingProvider;

public final class HomeProvider implements Factory {
    public final Dispatcher dispatcherProvider;
    public final DatabaseProvider apiProvider;
    public final javax.inject.Provider<Analytics> configProvider;
    public final ProviderFactory deviceProvider;
    public final app.provider.ProviderFactory reminderProvider;
    public final javax.inject.Provider<DiarySource> preferencesProvider;
    public final StartFastingProvider networkProvider;
    public final TransformFlow urlProvider;
    public final StartFastCounterProvider cacheProvider;
    public final ContextProvider contextProvider;
    public final SwitchingProvider mapperProvider;
    public final ModelProviderFactory permissionProvider;
    public final PaymentGateway paymentProvider;
    public final LogDaoProvider themeProvider;
    public final ProfileRepositoryProvider localeProvider;
    public final FastingLocalFactory navigationProvider;
    public final SharedUseCaseProvider routerProvider;

    /**
     * There are seventeen dependencies, and the two ProviderFactory types from different packages
     * are told apart only by their qualified names. Two parameters are raw lazies bound to the
     * analytics and diary-source fields, so their order matters and the compiler will not check
     * it.
     */
    public HomeProvider(javax.inject.Provider lazy, javax.inject.Provider lazy2, StartFastingProvider startFastingProvider, ContextProvider contextProvider, SharedUseCaseProvider sharedUseCaseProvider, FastingLocalFactory fastingLocalFactory, LogDaoProvider logDaoProvider, PaymentGateway paymentGateway, app.provider.ProviderFactory providerFactory, DatabaseProvider databaseProvider, SwitchingProvider switchingProvider, ProviderFactory providerFactory2, ProfileRepositoryProvider profileRepositoryProvider, StartFastCounterProvider startFastCounterProvider, TransformFlow transformFlow, ModelProviderFactory modelProviderFactory, Dispatcher dispatcher) {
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
        // Each fetch lines up with the next FastingViewModel parameter. The field names do not
        // reflect what they return: themeProvider yields the plan-hours use case, paymentProvider
        // the timer use case, and dispatcherProvider the product-access getter.
        Analytics analytics = this.configProvider.get();
        DiarySource diarySource = this.preferencesProvider.get();
        Object obj = this.networkProvider.get();
        // contextProvider must be the application variant; otherwise this cast fails.
        Context context = (Context) this.contextProvider.get();
        Object obj2 = this.routerProvider.get();
        Object obj3 = this.navigationProvider.get();
        Object obj4 = this.themeProvider.get();
        Object obj5 = this.paymentProvider.get();
        // reminderProvider is the app.provider.ProviderFactory, while deviceProvider below is the
        // app.assets one.
        RepositoryHolder repositoryHolder = (RepositoryHolder) this.reminderProvider.get();
        Object obj6 = this.apiProvider.get();
        Object obj7 = this.mapperProvider.get();
        Object obj8 = this.deviceProvider.get();
        Object obj9 = this.localeProvider.get();
        Object obj10 = this.cacheProvider.get();
        Object obj11 = this.urlProvider.get();
        Object obj12 = this.permissionProvider.get();
        Object obj13 = this.dispatcherProvider.get();
        // Thirteen results are untyped and cast only here. A provider wired into the wrong
        // constructor slot surfaces as a ClassCastException at this line.
        return new FastingViewModel(analytics, diarySource, (StartFastingUseCase) obj, context, (CompleteFastingUseCase) obj2, (ClearFastingUseCase) obj3, (GetLanneMexHoursUseCase) obj4, (FastingTimerUseCase) obj5, repositoryHolder, (RepositoryProvider) obj6, (ClearCurrentLanneMexUseCase) obj7, (SubscribeCurrentFastingInfoUseCase) obj8, (DeleteCurrentLanneMexUseCase) obj9, (IncrementStartFastCounterUseCase) obj10, (UpdateCurrentLanneMexStartUseCase) obj11, (SubscribeProductAccessUseCase) obj12, (GetProductAccessUseCase) obj13);
    }
}
