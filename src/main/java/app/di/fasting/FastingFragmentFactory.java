/*
 * Supplies a fresh FastingFragment on each get(), created with its no-argument constructor and
 * then filled in through two public fields.
 */
package app.di.fasting;

import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment;

import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;

public final class FastingFragmentFactory implements dagger.internal.Factory {

    public final ArticleHolder navigatorProvider;
    public final dagger.internal.Provider analyticsProvider;

    public FastingFragmentFactory(ArticleHolder articleHolder, dagger.internal.Provider analyticsProvider) {
        this.navigatorProvider = articleHolder;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        FastingFragment fragment = new FastingFragment();
        fragment.viewModelFactoryProvider = this.navigatorProvider;
        // The Dagger provider is untyped, so its value is cast here; if the value is not a
        // LocalizationProvider, get() throws ClassCastException.
        fragment.localizationProvider = (LocalizationProvider) this.analyticsProvider.get();
        return fragment;
    }
}
