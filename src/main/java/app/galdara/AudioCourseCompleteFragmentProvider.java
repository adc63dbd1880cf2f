/*
 * Dagger provider that builds a new AudioCourseCompleteFragment on each get call. It resolves the
 * Lazy Analytics for the constructor, then injects the view-model factory holder and the locale
 * controller into fields. Those two fields are therefore not yet set while the fragment's
 * constructor runs.
 */
package app.galdara;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.lesson.fragment.AudioCourseCompleteFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.Lazy;

public final class AudioCourseCompleteFragmentProvider implements Provider {

    public final Lazy<Analytics> courseProvider;
    public final ArticleHolder navigator;
    public final DoubleCheck feedbackProvider;

    public AudioCourseCompleteFragmentProvider(
            Lazy<Analytics> courseProvider,
            ArticleHolder navigator,
            DoubleCheck feedbackProvider) {
        this.courseProvider = courseProvider;
        this.navigator = navigator;
        this.feedbackProvider = feedbackProvider;
    }

    @Override
    public final Object get(){
        Analytics course = courseProvider.get();
        BaseFragment fragment = new AudioCourseCompleteFragment(course);
        fragment.viewModelFactoryProvider = navigator;
        // The DoubleCheck's value is cast, so anything other than a LocaleController throws
        // ClassCastException here.
        fragment.localizationProvider = (LocaleController) feedbackProvider.get();
        return fragment;
    }
}
