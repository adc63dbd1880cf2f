/*
 * Provider that builds one of three objects per get() call from one Lazy and one Provider, with
 * variant choosing which. Each branch casts the Provider to a concrete type, so a mismatched
 * Provider makes get() throw ClassCastException. Every call creates a new instance, while a dagger
 * Lazy computes its value once and then returns it again.
 */
package app.config.usecase;

import android.content.Context;

import app.context.ContextProvider;
import app.data.repository.WeightHistoryProvider;
import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;
import app.user.UserProfileFlow;

import data.api.services.AccountApi;

import dagger.Lazy;

import app.network.connectivity.NetworkConnectivityMonitor;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ModuleFactory implements Provider {
    // Selects which object get() builds.
    public final int variant;
    public final Provider provider;
    public final Lazy lazy;

    public ModuleFactory(final Lazy lazy, final Provider provider, final int variant) {
        this.variant = variant;
        this.lazy = lazy;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new UpdateConfigurationUseCase((Providers) this.lazy.get(), (DiaryDataSource) ((DoubleCheck) this.provider).get());
            case 1:
                return new UserProfileFlow((Providers) this.lazy.get(), (AccountApi) ((WeightHistoryProvider) this.provider).get());
            // Every variant other than 0 and 1 lands here, negatives included.
            default:
                return new NetworkConnectivityMonitor((Context) ((ContextProvider) this.provider).get(), (CoroutineScope) this.lazy.get());
        }
    }

    public ModuleFactory(final ContextProvider provider, final Lazy lazy) {
        // This constructor pins variant 2, the default branch, which expects a ContextProvider and
        // a Lazy that yields a CoroutineScope.
        this.variant = 2;
        this.provider = provider;
        this.lazy = lazy;
    }
}
