package app.login3;

import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment;
import js.b_2;
import js.d_2;

public final class SocialLoginProvider implements d_2 {
    public final ArticleHolder loginModule;
    public final b_2 factoryProvider;

    public SocialLoginProvider(ArticleHolder articleHolder, b_2 localeProvider) {
        loginModule = articleHolder;
        factoryProvider = localeProvider;
    }

    @Override
    public final Object get() {
        // The fragment is created with no arguments; its dependencies are assigned as fields
        // before it is returned.
        BaseFragment baseFragment = new SocialLoginFragment();
        baseFragment.viewModelFactoryProvider = loginModule;
        // This cast requires the b_2 passed in to produce a LocaleController; anything else throws
        // ClassCastException on each get().
        baseFragment.localizationProvider = (LocaleController) factoryProvider.get();
        return baseFragment;
    }
}
