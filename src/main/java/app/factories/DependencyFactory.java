/*
 * Dagger factory whose integer variant chooses one of four objects for get() to build: a
 * GetTrackerFoodsUseCase for 0, an IsPremiumUserUseCase for 1, a PlayBillingClient for 2, or a
 * DeleteAccountViewModel for any other value. Each build combines one value from the Factory field
 * with one from the javax provider. The two constructors differ only in parameter order and set
 * the same three fields.
 */
package app.factories;

import android.content.Context;
import app.context.ContextProvider;
import app.domain.usecase.IsPremiumUserUseCase;
import app.injection.presenter.DeleteAccountUseCase;
import app.billing3.PlayBillingClient;
import app.provider3.Providers;
import app.settings3.AppSettings;
import app.tracker.data.ServiceFactory;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import dagger.internal.Factory;
import profile.viewmodel.DeleteAccountViewModel;

public final class DependencyFactory implements Factory {
    // Selects which dependency get() builds.
    public final int variant;
    public final Factory dependencyProvider;
    public final javax.inject.Provider sessionProvider;

    public DependencyFactory(Factory provider, javax.inject.Provider lazy, int i) {
        this.variant = i;
        this.dependencyProvider = provider;
        this.sessionProvider = lazy;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Object obj = this.sessionProvider.get();
                return new GetTrackerFoodsUseCase((Providers) obj, (FoodLogApi) this.dependencyProvider.get());
            case 1:
                Object obj2 = this.sessionProvider.get();
                return new IsPremiumUserUseCase((Providers) obj2, (AccountApi) this.dependencyProvider.get());
            case 2:
                // Variant 2 casts dependencyProvider to ContextProvider and the default branch
                // casts it to ServiceFactory, so those variants need that concrete Factory type
                // passed in, otherwise get() throws ClassCastException.
                return new PlayBillingClient((Context) ((ContextProvider) this.dependencyProvider).get(), (Providers) this.sessionProvider.get());
            default:
                return new DeleteAccountViewModel((DeleteAccountUseCase) ((ServiceFactory) this.dependencyProvider).get(), (AppSettings) this.sessionProvider.get());
        }
    }

    public DependencyFactory(javax.inject.Provider lazy, Factory provider, int i) {
        this.variant = i;
        this.sessionProvider = lazy;
        this.dependencyProvider = provider;
    }
}
