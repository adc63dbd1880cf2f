package app.login3;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.preferences2.ValueHolder;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.login.fragments.WelcomeLoginFragment;
import js.b_2;
import js.d_2;

public final class WelcomeLoginProvider implements d_2 {
    public final ArticleHolder loginModule;
    public final b_2 factoryProvider;
    public final xs.a_2<Analytics> configProvider;
    public final xs.a_2<ValueHolder> loginServiceProvider;

    /**
     * The parameter order differs from the field declaration order. The two lazies go to analytics
     * and then the ValueHolder, so passing them swapped compiles but fails at get().
     */
    public WelcomeLoginProvider(ArticleHolder loginModule, b_2 localeProvider, xs.a_2 lazy, xs.a_2 lazy2) {
        this.configProvider = lazy;
        this.loginServiceProvider = lazy2;
        this.loginModule = loginModule;
        this.factoryProvider = localeProvider;
    }

    @Override
    public final Object get() {
        Analytics analytics = this.configProvider.get();
        // Analytics and ValueHolder are constructor arguments of this fragment, while the
        // view-model factory and localization are injected as fields after construction.
        BaseFragment baseFragment = new WelcomeLoginFragment(analytics, this.loginServiceProvider.get());
        baseFragment.viewModelFactoryProvider = loginModule;
        // The locale provider is resolved on every get(), so each new fragment gets whatever
        // LocaleController it currently returns.
        baseFragment.localizationProvider = (LocaleController) factoryProvider.get();
        return baseFragment;
    }
}
