/*
 * Builds a new ArticleDetailsFragment on each get, passing the values of two dagger Lazy fields to
 * its constructor. It then sets two fields on the fragment: the ArticleHolder and a
 * LocaleController taken from a DoubleCheck.
 */
package app.ui.provider;

import analytics.Analytics;
import app.locale.LocaleController;
import deeplink.DeepLinkManager;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class ArticleDetailsFragmentProvider implements Provider {
    @Override
    public final Object get() {
        ArticleDetailsFragment fragment = new ArticleDetailsFragment(this.viewModelProvider.get(), this.articleProvider.get());
        fragment.viewModelFactoryProvider = this.dependencyProvider;
        // The DoubleCheck result is cast to LocaleController, so a value of another type throws
        // ClassCastException. The constructor's localizationProvider argument is the one stored in
        // analyticsProvider.
        fragment.localizationProvider = (LocaleController) this.analyticsProvider.get();
        return fragment;
    }
    public final DoubleCheck analyticsProvider;
    public final Lazy<Analytics> articleProvider;
    public final ArticleHolder dependencyProvider;
    public final Lazy<DeepLinkManager> viewModelProvider;

    public ArticleDetailsFragmentProvider(ArticleHolder dependencyProvider, DoubleCheck localizationProvider, Lazy viewModelProvider, Lazy articleProvider) {
        this.viewModelProvider = viewModelProvider;
        this.articleProvider = articleProvider;
        this.dependencyProvider = dependencyProvider;
        this.analyticsProvider = localizationProvider;
    }
}
