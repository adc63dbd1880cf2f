/*
 * Each get resolves the guidance, analytics, value-holder and audio-player dependencies in that
 * order and passes them to the GaldaRaFragment constructor. It then fills the fragment's
 * viewModelFactoryProvider and localizationProvider fields. The DoubleCheck supplies the locale
 * controller and is read only after construction.
 */
package app.galdara;

import analytics.Analytics;
import app.dialog.BaseFragment;
import app.locale.LocaleController;
import app.module.AudioPlayerManager;
import app.preferences2.ValueHolder;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import guidance.GuidanceManager;
import dagger.Lazy;

/**
 * Builds an GaldaRaFragment from four lazily resolved dependencies plus factory and
 * localization fields set after construction.
 */
public final class LessonFragmentProvider implements Provider {

    public final Lazy<GuidanceManager> lessonProvider;
    public final Lazy<Analytics> courseProvider;
    public final Lazy<ValueHolder> trackerProvider;
    public final Lazy<AudioPlayerManager> viewModelProvider;
    public final ArticleHolder navigator;
    public final DoubleCheck feedbackProvider;

    public LessonFragmentProvider(
            Lazy<GuidanceManager> lessonProvider,
            Lazy<Analytics> courseProvider,
            Lazy<ValueHolder> trackerProvider,
            Lazy<AudioPlayerManager> viewModelProvider,
            ArticleHolder navigator,
            DoubleCheck feedbackProvider) {
        this.lessonProvider = lessonProvider;
        this.courseProvider = courseProvider;
        this.trackerProvider = trackerProvider;
        this.viewModelProvider = viewModelProvider;
        this.navigator = navigator;
        this.feedbackProvider = feedbackProvider;
    }

    @Override
    public final Object get(){
        // Lazy.get resolves each dependency on first use and reuses it afterwards, so fragments
        // built by this provider share those instances.
        GuidanceManager lessonManager = lessonProvider.get();
        Analytics courseManager = courseProvider.get();
        ValueHolder trackerHelper = trackerProvider.get();
        // The local variable named navigator holds the AudioPlayerManager and shadows the field,
        // so the ArticleHolder must be read as this.navigator below.
        AudioPlayerManager navigator = viewModelProvider.get();
        BaseFragment fragment = new GaldaRaFragment(lessonManager, courseManager, trackerHelper, navigator);
        fragment.viewModelFactoryProvider = this.navigator;
        // The value is cast to LocaleController; a different type throws ClassCastException before
        // the fragment is returned.
        fragment.localizationProvider = (LocaleController) feedbackProvider.get();
        return fragment;
    }
}
