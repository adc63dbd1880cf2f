/*
 * Dagger factory that creates a new WelcomeLoginFragment on each get(), passing an Analytics and a
 * ValueHolder to its constructor, then assigning the ArticleHolder and a LocaleController to the
 * fragment's fields.
 */
package app.login3;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.preferences2.ValueHolder;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.login.fragments.WelcomeLoginFragment;
import dagger.internal.Factory;

public final class WelcomeLoginProvider implements Factory {
    public final ArticleHolder loginModule;
    public final dagger.internal.Provider factoryProvider;
    public final javax.inject.Provider<Analytics> configProvider;
    public final javax.inject.Provider<ValueHolder> loginServiceProvider;

    public WelcomeLoginProvider(ArticleHolder loginModule, dagger.internal.Provider localeProvider, javax.inject.Provider lazy, javax.inject.Provider lazy2) {
        this.configProvider = lazy;
        this.loginServiceProvider = lazy2;
        this.loginModule = loginModule;
        this.factoryProvider = localeProvider;
    }

    @Override
    public final Object get() {
        Analytics analytics = this.configProvider.get();
        BaseFragment baseFragment = new WelcomeLoginFragment(analytics, this.loginServiceProvider.get());
        baseFragment.viewModelFactoryProvider = loginModule;
        // The cast needs the dagger.internal.Provider argument to yield a LocaleController;
        // otherwise each get() throws ClassCastException after the fragment has already been
        // constructed.
        baseFragment.localizationProvider = (LocaleController) factoryProvider.get();
        return baseFragment;
    }
}
