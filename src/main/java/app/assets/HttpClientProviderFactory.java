/*
 * Builds one object in get() from two providers: a DownloadManager for index 0, a
 * SaveRateUsFeedbackScreenShownUseCase for index 1, or a FetchTrackedFoodUseCase for any other
 * index. The ContextProvider constructor fixes index 0, and the other constructor takes the index
 * as given.
 */
package app.assets;

import android.content.Context;

import okhttp3.OkHttpClient;

import app.context.ContextProvider;
import app.di4.AppModuleHolder;
import data.api.services.AccountApi;
import data.api.services.FoodLogApi;
import app.domain.trackers.FetchTrackedFoodUseCase;
import app.injection.presenter.SaveRateUsFeedbackScreenShownUseCase;
import app.provider3.Providers;

public final class HttpClientProviderFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int providerIndex;
    /**
     * Supplies the OkHttpClient for index 0 and a Providers object for every other index.
     */
    public final javax.inject.Provider sourceProvider;
    public final dagger.internal.Factory firstProvider;

    /**
     * Fixes index 0, the only branch that reads firstProvider as a ContextProvider's field rather
     * than calling its get().
     */
    public HttpClientProviderFactory(ContextProvider y, javax.inject.Provider x) {
        this.providerIndex = 0;
        this.firstProvider = y;
        this.sourceProvider = x;
    }

    /**
     * number selects the branch; 1 needs y to provide the account API, and any other non-zero
     * value the food log API.
     */
    public HttpClientProviderFactory(javax.inject.Provider x, dagger.internal.Factory y, int number) {
        this.providerIndex = number;
        this.sourceProvider = x;
        this.firstProvider = y;
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0: {
                // The context comes from the holder inside the ContextProvider, so
                // firstProvider.get() is never called on this path.
                Context context = ContextProvider.provideContext((AppModuleHolder) ((ContextProvider) this.firstProvider).provider);
                OkHttpClient httpClient = (OkHttpClient) this.sourceProvider.get();
                return new DownloadManager(context, httpClient);
            }
            case 1: {
                Providers providers = (Providers) this.sourceProvider.get();
                AccountApi api = (AccountApi) this.firstProvider.get();
                return new SaveRateUsFeedbackScreenShownUseCase(providers, api);
            }
            default: {
                Providers providers = (Providers) this.sourceProvider.get();
                FoodLogApi api = (FoodLogApi) this.firstProvider.get();
                return new FetchTrackedFoodUseCase(providers, api);
            }
        }
    }
}
