/*
 * Dagger factory whose variant, fixed at construction, picks what get() returns: an
 * IntercomPropertiesApi service for 0, a PinApi service for 1, or the application from an
 * AppModuleHolder for any other value. The single provider field holds a Retrofit provider for the
 * first two cases and the module holder for the last, so the variant and the object passed in must
 * agree or get() fails on a cast. The static provideContext does the same application lookup
 * without needing an instance.
 */
package app.context;

import retrofit2.Retrofit;
import android.content.Context;
import app.di4.AppModuleHolder;
import app.intercom.api.IntercomPropertiesApi;
import com.veltelio.uniwell.app.App;
import dagger.internal.Factory;
import network.pin.PinApi;
import support.HashHelper;

public final class ContextProvider implements Factory {
    // Selects which object get() returns.
    public final int variant;
    public final Object provider;

    // The first argument is not used.
    public ContextProvider(Object obj, dagger.internal.Provider retrofitProvider, int i) {
        this.variant = i;
        this.provider = retrofitProvider;
    }

    public static Context provideContext(AppModuleHolder holder) {
        App application = holder.getApplication();
        // checkNotNullFromProvides throws if the holder returns null, so callers never receive a
        // null Context.
        dagger.internal.Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Each call pulls a Retrofit from the provider and passes it, with the interface
                // class, to HashHelper.createService.
                IntercomPropertiesApi api = (IntercomPropertiesApi) HashHelper.createService((Retrofit) ((dagger.internal.Provider) this.provider).get(), "retrofit", IntercomPropertiesApi.class, "create(...)");
                dagger.internal.Preconditions.checkNotNullFromProvides(api);
                return api;
            case 1:
                PinApi pinApi = (PinApi) HashHelper.createService((Retrofit) ((dagger.internal.Provider) this.provider).get(), "retrofit", PinApi.class, "create(...)");
                dagger.internal.Preconditions.checkNotNullFromProvides(pinApi);
                return pinApi;
            default:
                App application = ((AppModuleHolder) this.provider).getApplication();
                dagger.internal.Preconditions.checkNotNullFromProvides(application);
                return application;
        }
    }

    public ContextProvider(AppModuleHolder appModuleHolder) {
        // Variant 2 falls to the default branch, which casts provider back to AppModuleHolder.
        this.variant = 2;
        this.provider = appModuleHolder;
    }
}
