/*
 * Supplies a fresh FastingFeatureStubFragment on each get(), built with the current Analytics
 * value and then given the ArticleHolder.
 */
package app.di.fasting;

import analytics.Analytics;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFeatureStubFragment;

public final class FastingFeatureStubFragmentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Analytics> presenterProvider;
    public final ArticleHolder navigatorProvider;

    public FastingFeatureStubFragmentFactory(javax.inject.Provider<Analytics> lazy, ArticleHolder articleHolder) {
        this.presenterProvider = lazy;
        this.navigatorProvider = articleHolder;
    }

    @Override
    public final Object get() {
        FastingFeatureStubFragment fragment = new FastingFeatureStubFragment(this.presenterProvider.get());
        // The ArticleHolder is assigned as it is, without calling get(), unlike the Analytics
        // provider that is resolved for the constructor.
        fragment.viewModelFactory = this.navigatorProvider;
        return fragment;
    }
}
