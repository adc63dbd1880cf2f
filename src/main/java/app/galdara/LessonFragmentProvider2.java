/*
 * Provider that builds a new LessonFragment on each get from three lazily resolved dependencies:
 * guidance, audio player and analytics, passed in that constructor order. The ArticleHolder and
 * the locale controller from the DoubleCheck are assigned to fields after construction.
 */
package app.galdara;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.module.AudioPlayerManager;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import guidance.GuidanceManager;
import dagger.Lazy;

public final class LessonFragmentProvider2 implements Provider {

    public final Lazy<GuidanceManager> lessonProvider;
    public final Lazy<AudioPlayerManager> viewModelProvider;
    public final Lazy<Analytics> courseProvider;
    public final ArticleHolder navigator;
    public final DoubleCheck feedbackProvider;

    public LessonFragmentProvider2(
            Lazy<GuidanceManager> lessonProvider,
            Lazy<AudioPlayerManager> viewModelProvider,
            Lazy<Analytics> courseProvider,
            ArticleHolder navigator,
            DoubleCheck feedbackProvider) {
        this.lessonProvider = lessonProvider;
        this.viewModelProvider = viewModelProvider;
        this.courseProvider = courseProvider;
        this.navigator = navigator;
        this.feedbackProvider = feedbackProvider;
    }

    @Override
    public final Object get(){
        GuidanceManager lessonManager = lessonProvider.get();
        // This local navigator is the AudioPlayerManager and shadows the field; this.navigator
        // below is the ArticleHolder.
        AudioPlayerManager navigator = viewModelProvider.get();
        Analytics courseManager = courseProvider.get();
        BaseFragment fragment = new LessonFragment(lessonManager, navigator, courseManager);
        fragment.viewModelFactoryProvider = this.navigator;
        // Cast from the DoubleCheck value; a value that is not a LocaleController throws
        // ClassCastException.
        fragment.localizationProvider = (LocaleController) feedbackProvider.get();
        return fragment;
    }
}
