/*
 * One factory class covering three bindings, selected by providerId. Id 0 builds TrackManagerImpl
 * from a context and preferences. Id 1 builds DeleteAccountUseCase. Any other id builds
 * BillingRepositoryImpl from two research gateways. The two providers play different roles in each
 * branch, so what each one must supply depends on the id.
 */
package app.tracker.data;

import app.context.ContextProvider;
import app.di4.AppModuleHolder;
import app.injection.presenter.DeleteAccountUseCase;
import app.billing.repository.BillingRepositoryImpl;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import research.dialog.gateway.ResearchDialogGateway;
import research.dialog.gateway.ResearchGateway;
import data.api.services.AccountApi;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    /**
     * 0 and 1 choose their own branches, and every other value, negative ones included, falls to
     * the billing branch.
     */
    public final int providerId;
    public final Provider dependencyProvider;
    public final Provider moduleProvider;

    /**
     * This constructor always sets id 0 and stores the ContextProvider as moduleProvider, which is
     * what branch 0 casts it back to.
     */
    public ServiceFactory(ContextProvider contextProvider, Provider lazy) {
        this.providerId = 0;
        this.dependencyProvider = lazy;
        this.moduleProvider = contextProvider;
    }

    public ServiceFactory(int providerId, Provider module, Provider lazy) {
        this.providerId = providerId;
        this.dependencyProvider = lazy;
        this.moduleProvider = module;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                // The context comes from a static call on the module holder read from the
                // ContextProvider's provider field. This needs moduleProvider to really be a
                // ContextProvider, which the two-argument constructor ensures.
                Context context = ContextProvider.provideContext(
                        (AppModuleHolder) ((ContextProvider) moduleProvider).provider);
                AppPreferences appPreferences = (AppPreferences) dependencyProvider.get();
                return new TrackManagerImpl(context, appPreferences);
            }
            case 1: {
                // In this branch dependencyProvider supplies Providers and moduleProvider supplies
                // AccountApi.
                Providers providers = (Providers) dependencyProvider.get();
                AccountApi accountApi = (AccountApi) moduleProvider.get();
                return new DeleteAccountUseCase(providers, accountApi);
            }
            default: {
                // In the default branch dependencyProvider must yield a ResearchDialogGateway and
                // moduleProvider a ResearchGateway.
                ResearchDialogGateway researchDialogGateway =
                        (ResearchDialogGateway) dependencyProvider.get();
                ResearchGateway researchGateway = (ResearchGateway) moduleProvider.get();
                return new BillingRepositoryImpl(researchDialogGateway, researchGateway);
            }
        }
    }
}
