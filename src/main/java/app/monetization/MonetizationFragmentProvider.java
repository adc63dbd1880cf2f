/*
 * Builds a new MonetizationFragment on each get, passing the lazily resolved Analytics to its
 * constructor. It then sets the view model factory and the DoubleCheck-cached LocalizationProvider
 * as fields.
 */
package app.monetization;

import app.dialog.BaseFragment;
import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;
import analytics.Analytics;
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class MonetizationFragmentProvider implements Provider {
    public final ArticleHolder baseDependency;
    public final DoubleCheck hostProvider;
    public final Lazy<Analytics> preferencesProvider;

    public MonetizationFragmentProvider(Lazy lazyPreferences, ArticleHolder dependency, DoubleCheck hostFragmentProv) {
        this.preferencesProvider = lazyPreferences;
        this.baseDependency = dependency;
        this.hostProvider = hostFragmentProv;
    }

    @Override
    public final Object get() {
        // A Dagger Lazy resolves once and returns that instance on later gets, so all fragments
        // built here share one Analytics.
        Analytics uniwellPreferences = this.preferencesProvider.get();
        BaseFragment monetizationFragment = new MonetizationFragment(uniwellPreferences);
        monetizationFragment.viewModelFactoryProvider = this.baseDependency;
        // Set after the constructor returns, so the fragment's constructor cannot see this or the
        // view model factory.
        monetizationFragment.localizationProvider = (LocalizationProvider) this.hostProvider.get();
        return monetizationFragment;
    }
}
