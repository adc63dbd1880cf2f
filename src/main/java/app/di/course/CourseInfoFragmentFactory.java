/*
 * Builds a new CourseInfoFragment on each get() call. The three javax.inject providers are
 * resolved and passed to the constructor in field order, and then two fields are set. The
 * ArticleHolder is handed over as the object itself, while the Dagger provider is resolved and
 * cast to LocalizationProvider.
 */
package app.di.course;

import analytics.Analytics;
import app.locale.LocalizationProvider;
import deeplink.DeepLinkManager;
import app.amounts.UnitFormatter;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment;

public final class CourseInfoFragmentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Analytics> fragmentPresenterProvider;
    public final javax.inject.Provider<DeepLinkManager> viewModelProvider;
    public final javax.inject.Provider<UnitFormatter> eventSinkProvider;
    public final ArticleHolder navigatorProvider;
    public final dagger.internal.Provider analyticsProvider;

    public CourseInfoFragmentFactory(javax.inject.Provider<Analytics> lazy, javax.inject.Provider<DeepLinkManager> lazy2, javax.inject.Provider<UnitFormatter> lazy3, ArticleHolder articleHolder, dagger.internal.Provider analyticsProvider) {
        this.fragmentPresenterProvider = lazy;
        this.viewModelProvider = lazy2;
        this.eventSinkProvider = lazy3;
        this.navigatorProvider = articleHolder;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each get() resolves the three providers again, so the fragment receives whatever
        // instances they yield at that moment: the Analytics value first, then DeepLinkManager,
        // then UnitFormatter.
        CourseInfoFragment fragment = new CourseInfoFragment(this.fragmentPresenterProvider.get(), this.viewModelProvider.get(), this.eventSinkProvider.get());
        fragment.viewModelFactoryProvider = this.navigatorProvider;
        fragment.localizationProvider = (LocalizationProvider) this.analyticsProvider.get();
        return fragment;
    }
}
