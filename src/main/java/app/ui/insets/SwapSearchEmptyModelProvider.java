/*
 * Builds a new QuizCommonStepFragment each time get is called. It hands the fragment analytics
 * resolved through a dagger Lazy, the ArticleHolder unchanged, and a LocaleController from a
 * DoubleCheck. Because DoubleCheck caches its value, every fragment built here receives the same
 * controller instance.
 */
package app.ui.insets;

import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import analytics.Analytics;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class SwapSearchEmptyModelProvider implements Provider {
    public final Lazy<Analytics> dataProvider;
    public final ArticleHolder settingsHolder;
    public final DoubleCheck presenterProvider;

    public SwapSearchEmptyModelProvider(Lazy dataProvider, ArticleHolder settingsHolder, DoubleCheck presenterProvider) {
        this.dataProvider = dataProvider;
        this.settingsHolder = settingsHolder;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final Object get() {
        // Resolved lazily, so the analytics object is only created when the first fragment is
        // requested.
        Analytics analytics = this.dataProvider.get();
        BaseFragment fragment = new QuizCommonStepFragment(analytics);
        fragment.viewModelFactoryProvider = this.settingsHolder;
        // The cast fails with ClassCastException if the cached provider value is not a
        // LocaleController.
        fragment.localizationProvider = (LocaleController) this.presenterProvider.get();
        return fragment;
    }
}
