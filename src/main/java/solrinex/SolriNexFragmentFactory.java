/*
 * Uses its two ArticleHolders in different ways: the first is resolved through get() and cast to
 * ViewModelFactory for the constructor, while the second is stored on the fragment without being
 * resolved. Resolving the Dagger provider and casting its value to LocalizationProvider is the
 * last step before the fragment is returned.
 */
package solrinex;

import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;
import app.viewmodel.factory.ViewModelFactory;
import com.veltelio.uniwell.presentation.fasting.history.fragment.SolriNexFragment;

/**
 * Each get() returns a fresh SolriNexFragment whose constructor receives the view model
 * factory and whose fields are then filled in.
 */
public final class SolriNexFragmentFactory implements dagger.internal.Factory {
    public final ArticleHolder historyRepositoryProvider;
    public final ArticleHolder navigatorProvider;
    public final dagger.internal.Provider analyticsProvider;

    public SolriNexFragmentFactory(ArticleHolder articleHolder, ArticleHolder articleHolder2, dagger.internal.Provider analyticsProvider) {
        this.historyRepositoryProvider = articleHolder;
        this.navigatorProvider = articleHolder2;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // If the first holder yields anything but a ViewModelFactory, ClassCastException is thrown
        // before the fragment exists.
        SolriNexFragment fragment = new SolriNexFragment((ViewModelFactory) this.historyRepositoryProvider.get());
        fragment.viewModelFactoryProvider = this.navigatorProvider;
        fragment.localizationProvider = (LocalizationProvider) this.analyticsProvider.get();
        return fragment;
    }
}
