package app.di.course;

import app.analytics.Analytics;
import app.locale.LocalizationProvider;
import app.preferences2.ValueHolder;
import app.units.UnitFormatter;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment;

/**
 * Builds a new CourseInfoFragment on every get() call; the three lazy handles are resolved only
 * when a fragment is made, not when the factory is constructed.
 */
public final class CourseInfoFragmentFactory implements js.d_2 {
    public final xs.a_2<Analytics> fragmentPresenterProvider;
    public final xs.a_2<ValueHolder> viewModelProvider;
    public final xs.a_2<UnitFormatter> eventSinkProvider;
    public final ArticleHolder navigatorProvider;
    public final js.b_2 analyticsProvider;

    public CourseInfoFragmentFactory(xs.a_2<Analytics> lazy, xs.a_2<ValueHolder> lazy2, xs.a_2<UnitFormatter> lazy3, ArticleHolder articleHolder, js.b_2 analyticsProvider) {
        this.fragmentPresenterProvider = lazy;
        this.viewModelProvider = lazy2;
        this.eventSinkProvider = lazy3;
        this.navigatorProvider = articleHolder;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // The three constructor arguments must keep this order: analytics, value holder, unit
        // formatter.
        CourseInfoFragment fragment = new CourseInfoFragment(this.fragmentPresenterProvider.get(), this.viewModelProvider.get(), this.eventSinkProvider.get());
        fragment.viewModelFactoryProvider = this.navigatorProvider;
        // The cast fails at run time if analyticsProvider yields anything other than a
        // LocalizationProvider.
        fragment.localizationProvider = (LocalizationProvider) this.analyticsProvider.get();
        return fragment;
    }
}
