/*
 * Supplies a fresh RateUsFragment on each get(). It is built with no arguments and then given the
 * ArticleHolder itself and the resolved localization value through its public fields.
 */
package app.rateus.ui;

import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.rateus.fragment.RateUsFragment;

public final class RateUsFragmentFactory implements dagger.internal.Factory {

    public final ArticleHolder navigatorProvider;
    public final dagger.internal.Provider analyticsProvider;

    public RateUsFragmentFactory(ArticleHolder articleHolder, dagger.internal.Provider analyticsProvider) {
        this.navigatorProvider = articleHolder;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        RateUsFragment rateUsFragment = new RateUsFragment();
        rateUsFragment.viewModelFactoryProvider = this.navigatorProvider;
        // The Dagger provider is resolved again on every get(), and its value must be a
        // LocalizationProvider or the cast throws.
        rateUsFragment.localizationProvider = (LocalizationProvider) this.analyticsProvider.get();
        return rateUsFragment;
    }
}
