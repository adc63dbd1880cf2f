/*
 * Builds a new SearchFragment on each get from the lazily resolved Analytics, then sets the view
 * model factory and the localization provider as fields.
 */
package app.home.learn;

import app.dialog.BaseFragment;
import app.locale.LocalizationProvider;
import app.viewmodel.factory.ArticleHolder;
import analytics.Analytics;
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class SearchFragmentProvider implements Provider {
    public final ArticleHolder baseDependency;
    public final DoubleCheck hostProvider;
    public final Lazy<Analytics> preferencesProvider;

    public SearchFragmentProvider(Lazy lazyPreferences, ArticleHolder dependency, DoubleCheck hostFragmentProv) {
        this.preferencesProvider = lazyPreferences;
        this.baseDependency = dependency;
        this.hostProvider = hostFragmentProv;
    }

    @Override
    public final Object get() {
        Analytics uniwellPreferences = this.preferencesProvider.get();
        BaseFragment searchFragment = new SearchFragment(uniwellPreferences);
        // Assigned after construction, so SearchFragment's constructor sees neither field; the
        // DoubleCheck hands every fragment the same LocalizationProvider.
        searchFragment.viewModelFactoryProvider = this.baseDependency;
        searchFragment.localizationProvider = (LocalizationProvider) this.hostProvider.get();
        return searchFragment;
    }
}
