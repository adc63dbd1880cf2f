/*
 * Dagger factory that creates a new PinVerificationFragment on each get() and injects two fields
 * directly: the ArticleHolder as its view model factory provider, and a LocaleController for
 * localization.
 */
package app.login3;

import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.login.fragments.PinVerificationFragment;
import dagger.internal.Factory;

public final class PinVerificationProvider implements Factory {
    public final ArticleHolder loginModule;
    public final dagger.internal.Provider factoryProvider;

    public PinVerificationProvider(ArticleHolder articleHolder, dagger.internal.Provider localeProvider) {
        loginModule = articleHolder;
        factoryProvider = localeProvider;
    }

    @Override
    public final Object get() {
        // Each call yields a separate fragment, but every fragment shares the same ArticleHolder
        // instance.
        BaseFragment baseFragment = new PinVerificationFragment();
        baseFragment.viewModelFactoryProvider = loginModule;
        // This cast requires the dagger.internal.Provider passed in to produce a LocaleController; anything else throws
        // ClassCastException on each get().
        baseFragment.localizationProvider = (LocaleController) factoryProvider.get();
        return baseFragment;
    }
}
