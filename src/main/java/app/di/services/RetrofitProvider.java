/*
 * Hands out either a Retrofit-created ServiceProviderApi or a config provider over a diary data
 * source, picked by kind. The one provider is cast to Retrofit or to DiaryDataSource depending on
 * the branch.
 */
package app.di.services;

import support.HashHelper;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import app.network.service.ServiceProviderApi;
import dagger.internal.Preconditions;
import app.tracker.diary.DiaryDataSource;
import config.ConfigProviderImpl;

public final class RetrofitProvider implements Factory {
    public final dagger.internal.Provider builderProvider;
    /**
     * 0 builds the API service; any other value builds ConfigProviderImpl.
     */
    public final int kind;

    public RetrofitProvider(dagger.internal.Provider analyticsProvider, int i) {
        this.kind = i;
        this.builderProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // The created service goes through Preconditions before being handed out, so
                    // callers never receive it unvalidated.
                    ServiceProviderApi api = (ServiceProviderApi) HashHelper.createService((Retrofit) this.builderProvider.get(), "retrofit", ServiceProviderApi.class, "create(...)");
                    // Throws NullPointerException if createService yielded null, so kind 0 never
                    // returns null.
                    Preconditions.checkNotNullFromProvides(api);
                    return api;
                }
            default:
                // A new config provider is created on each call, with the same provider field now
                // read as the diary source.
                return new ConfigProviderImpl((DiaryDataSource) this.builderProvider.get());
        }
    }
}
