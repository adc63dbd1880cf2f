/*
 * Builds a SolriNexViewModel in get() from ten dependencies: analytics, an Android Context, a
 * CoroutineScope, several use cases and repository factories, and a UserFlowCoordinator. The
 * constructor stores each argument in a field, and get() calls each provider once and casts the
 * untyped results to the types the view model needs. Four fields hold concrete factory classes
 * (ContextProvider, LogDaoProvider, MultiModeProviderFactory and GoalDaoProvider), and the other
 * six are javax providers. A wrong wiring compiles but fails only when get() runs.
 */
package app.fasting.history;

import analytics.Analytics;
import android.content.Context;
import app.context.ContextProvider;
import app.di.factories2.ActivityRepositoryFactory;
import app.di.factories2.CoachRepositoryFactory;
import app.di.factories2.MultiModeProviderFactory;
import app.di4.GoalDaoProvider;
import app.di4.LogDaoProvider;
import app.rating.GetRateUsLocaleUseCase;
import app.rating2.GetEndFastReviewUseCase;
import app.rating2.IncrementEndFastCounterUseCase;
import fasting4.GetLanneMexHoursUseCase;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineScope;
import popup.UserFlowCoordinator;

public final class ScreenProvider implements Factory {
    public final javax.inject.Provider<Analytics> configProvider;
    public final javax.inject.Provider<CoroutineScope> clientProvider;
    public final ContextProvider contextProvider;
    public final GoalDaoProvider imageProvider;
    public final javax.inject.Provider<UserFlowCoordinator> imageCacheProvider;
    public final javax.inject.Provider authProvider;
    public final LogDaoProvider storeProvider;
    public final MultiModeProviderFactory formProvider;
    public final javax.inject.Provider routerProvider;
    public final javax.inject.Provider trackerProvider;

    /**
     * Three parameters are raw javax.inject.Provider lazies, assigned to the analytics, coroutine-scope and
     * coordinator fields. Swapping them compiles but breaks at get().
     */
    public ScreenProvider(javax.inject.Provider lazy, ContextProvider contextProvider, javax.inject.Provider lazy2, LogDaoProvider logDaoProvider, MultiModeProviderFactory multiModeProviderFactory, GoalDaoProvider goalDaoProvider, javax.inject.Provider endFastCounterProvider, javax.inject.Provider tracker, javax.inject.Provider lazy3, javax.inject.Provider sharedUseCaseProvider) {
        this.configProvider = lazy;
        this.contextProvider = contextProvider;
        this.clientProvider = lazy2;
        this.storeProvider = logDaoProvider;
        this.formProvider = multiModeProviderFactory;
        this.imageProvider = goalDaoProvider;
        this.authProvider = endFastCounterProvider;
        this.trackerProvider = tracker;
        this.imageCacheProvider = lazy3;
        this.routerProvider = sharedUseCaseProvider;
    }

    @Override
    public final Object get() {
        // The fetch order matches the SolriNexViewModel argument order. The field names do
        // not describe what they return: storeProvider yields the plan-hours use case and
        // imageProvider the coach repository factory.
        Analytics analytics = this.configProvider.get();
        // ContextProvider.get() returns Object, and the cast to Context holds only when that
        // ContextProvider runs its application branch (variant 2, or the AppModuleHolder
        // constructor), since variants 0 and 1 return API services.
        Context context = (Context) this.contextProvider.get();
        CoroutineScope coroutineScope = this.clientProvider.get();
        Object obj = this.storeProvider.get();
        Object obj2 = this.formProvider.get();
        Object obj3 = this.imageProvider.get();
        // authProvider came from the endFastCounterProvider argument and is cast to
        // IncrementEndFastCounterUseCase, while trackerProvider came from the tracker argument and
        // yields GetEndFastReviewUseCase.
        Object obj4 = this.authProvider.get();
        GetEndFastReviewUseCase getEndFastReviewUseCase = (GetEndFastReviewUseCase) this.trackerProvider.get();
        Object obj5 = this.imageCacheProvider.get();
        // routerProvider, set from sharedUseCaseProvider, yields GetRateUsLocaleUseCase, the last
        // view model argument.
        GetRateUsLocaleUseCase getRateUsLocaleUseCase = (GetRateUsLocaleUseCase) this.routerProvider.get();
        return new SolriNexViewModel(analytics, context, coroutineScope, (GetLanneMexHoursUseCase) obj, (ActivityRepositoryFactory) obj2, (CoachRepositoryFactory) obj3, (IncrementEndFastCounterUseCase) obj4, getEndFastReviewUseCase, (UserFlowCoordinator) obj5, getRateUsLocaleUseCase);
    }
}
