/*
 * Creates an ActionType from six sources each time get() runs. Two of them are Dagger Lazy handles
 * that return the same instance after their first resolution. One source is an AppStateProvider,
 * so every ActionType triggers construction of a new analytics use case.
 */
package app.auth.usecase;

import app.provider3.Providers;
import data.api.services.AccountApi;
import app.data.repository.WeightHistoryProvider;
import analytics.usecases.TrackUserAnalyticsIdsUseCase;
import analytics.Analytics;
import shoppinglist.ShoppingListProvider;
import learn.LessonViewModelProvider;
import javax.inject.Provider;
import dagger.Lazy;

public final class ViewModelProvider implements Provider {
    public final ShoppingListProvider settingsProvider;
    public final Lazy<Providers> appProvider;
    public final Lazy<Analytics> sessionProvider;
    public final LessonViewModelProvider uiProvider;
    public final AppStateProvider stateProvider;
    public final WeightHistoryProvider contextProvider;

    public ViewModelProvider(Lazy<Providers> appProvider, WeightHistoryProvider contextProvider, Lazy<Analytics> sessionProvider, ShoppingListProvider settingsProvider, LessonViewModelProvider uiProvider, AppStateProvider stateProvider) {
        this.appProvider = appProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.uiProvider = uiProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        // Sources are resolved in this order: app, account, analytics, tracking ids, lesson view
        // model, then the state source. The four non-Lazy sources are asked again on every call.
        return new ActionType((Providers) this.appProvider.get(), (AccountApi) this.contextProvider.get(), (Analytics) this.sessionProvider.get(), (TrackUserAnalyticsIdsUseCase) this.settingsProvider.get(), (LessonViewModel) this.uiProvider.get(), (Continuation) this.stateProvider.get());
    }
}
