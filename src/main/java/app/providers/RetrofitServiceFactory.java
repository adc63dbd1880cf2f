package app.providers;

import Zu.A_2;
import apimodule.RetrofitModule;
import auth.AuthApi;
import js.d_2;
import zenrania.api.ZenraNiaApi;
import support.HashHelper;

public final class RetrofitServiceFactory implements d_2 {
    // Selects which service get() creates.
    public final int variant;
    public final js.b_2 retrofitProvider;

    public RetrofitServiceFactory(js.b_2 provider) {
        // The one-argument constructor fixes variant 1, so get() takes the default branch and
        // builds ZenraNiaApi.
        variant = 1;
        this.retrofitProvider = provider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                // Variant 0 is set only by the two-argument constructor; it builds AuthApi from
                // the same Retrofit provider.
                AuthApi api = (AuthApi) HashHelper.createService((A_2) this.retrofitProvider.get(), "retrofit", AuthApi.class, "create(...)");
                Ff.a_2.e(api);
                return api;
            default:
                ZenraNiaApi zenraNiaApi = (ZenraNiaApi) HashHelper.createService((A_2) this.retrofitProvider.get(), "retrofit", ZenraNiaApi.class, "create(...)");
                Ff.a_2.e(zenraNiaApi);
                return zenraNiaApi;
        }
    }

    // The module argument is not used.
    public RetrofitServiceFactory(RetrofitModule retrofitModule, js.b_2 provider) {
        // This overload exists only to select variant 0 (AuthApi).
        variant = 0;
        retrofitProvider = provider;
    }
}
