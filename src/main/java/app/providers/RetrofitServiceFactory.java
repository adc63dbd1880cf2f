/*
 * Dagger factory that creates a Retrofit API service in get(): AuthApi when the variant is 0 and
 * ScanApi otherwise. Each call pulls the Retrofit instance from the provider and hands it, with
 * the interface class, to HashHelper.createService. checkNotNullFromProvides then rejects a null
 * result, so callers never get null.
 */
package app.providers;

import retrofit2.Retrofit;
import apimodule.RetrofitModule;
import auth.AuthApi;
import dagger.internal.Factory;
import scan.api.ScanApi;
import support.HashHelper;

public final class RetrofitServiceFactory implements Factory {
    // Selects which service get() creates.
    public final int variant;
    public final dagger.internal.Provider retrofitProvider;

    public RetrofitServiceFactory(dagger.internal.Provider provider) {
        // The one-argument constructor fixes variant 1, so get() takes the default branch and
        // builds ScanApi.
        variant = 1;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                // The two branches follow the same steps and differ only in the interface class
                // passed in.
                AuthApi api = (AuthApi) HashHelper.createService((Retrofit) this.retrofitProvider.get(), "retrofit", AuthApi.class, "create(...)");
                dagger.internal.Preconditions.checkNotNullFromProvides(api);
                return api;
            default:
                ScanApi scanApi = (ScanApi) HashHelper.createService((Retrofit) this.retrofitProvider.get(), "retrofit", ScanApi.class, "create(...)");
                dagger.internal.Preconditions.checkNotNullFromProvides(scanApi);
                return scanApi;
        }
    }

    // The module argument is not used.
    public RetrofitServiceFactory(RetrofitModule retrofitModule, dagger.internal.Provider provider) {
        // Only this two-argument constructor sets variant 0, which selects the AuthApi branch.
        variant = 0;
        retrofitProvider = provider;
    }
}
