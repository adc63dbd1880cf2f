/*
 * Dagger factory that assembles a CourseInfoViewModel from eight injected dependencies. The
 * constructor stores each provider in a field, and get() calls each provider once per call, casts
 * the untyped results to their use case types and passes them to the view model constructor in a
 * fixed order. Field names do not describe what they yield, so the mapping from constructor
 * parameter to view model argument is what to check when editing.
 */
package app.course.viewmodel;

import analytics.Analytics;
import dagger.internal.Factory;
import learn.GetCourseFlowUseCase;
import learn.GetLastOpenedLessonIdUseCase;
import learn.FetchLessonSlideIdsUseCase;
import learn.FetchLessonsByCourseUseCase;
import learn.GetLessonTypeUseCase;
import learn.RemoveLastOpenedLessonIdUseCase;
import learn.TripleProviderFactory;
import preload.AssetPreloader;

public final class StoreProvider implements Factory {
    public final javax.inject.Provider<Analytics> configProvider;
    public final javax.inject.Provider<AssetPreloader> clockProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider mapperProvider;
    public final javax.inject.Provider settingsProvider;
    public final TripleProviderFactory sinkProvider;
    public final javax.inject.Provider storageProvider;
    public final javax.inject.Provider loaderProvider;

    /**
     * Parameter order differs from field declaration order: the second parameter feeds
     * settingsProvider, which get() casts to FetchLessonsByCourseUseCase, and the seventh is the
     * TripleProviderFactory whose result becomes GetLastOpenedLessonIdUseCase.
     */
    public StoreProvider(javax.inject.Provider lazy, javax.inject.Provider lessonsByCourseProvider, javax.inject.Provider courseFlowProvider, javax.inject.Provider feedRepository, javax.inject.Provider lazy2, javax.inject.Provider learnDependencyFactory, TripleProviderFactory tripleProviderFactory, javax.inject.Provider removeLastOpenedLessonProvider) {
        this.configProvider = lazy;
        this.settingsProvider = lessonsByCourseProvider;
        this.storageProvider = courseFlowProvider;
        this.dataProvider = feedRepository;
        this.clockProvider = lazy2;
        this.mapperProvider = learnDependencyFactory;
        this.sinkProvider = tripleProviderFactory;
        this.loaderProvider = removeLastOpenedLessonProvider;
    }

    @Override
    public final Object get() {
        Analytics analytics = this.configProvider.get();
        // The casts below throw ClassCastException if a provider yields a different type; the
        // constructor assignments fix which provider feeds which argument, so storageProvider
        // gives the GetCourseFlowUseCase and clockProvider the AssetPreloader.
        Object obj = this.settingsProvider.get();
        Object obj2 = this.storageProvider.get();
        FetchLessonSlideIdsUseCase fetchLessonSlideIdsUseCase = (FetchLessonSlideIdsUseCase) this.dataProvider.get();
        Object obj3 = this.clockProvider.get();
        GetLessonTypeUseCase getLessonTypeUseCase = (GetLessonTypeUseCase) this.mapperProvider.get();
        GetLastOpenedLessonIdUseCase getLastOpenedLessonIdUseCase = (GetLastOpenedLessonIdUseCase) this.sinkProvider.get();
        RemoveLastOpenedLessonIdUseCase removeLastOpenedLessonIdUseCase = (RemoveLastOpenedLessonIdUseCase) this.loaderProvider.get();
        return new CourseInfoViewModel(analytics, (FetchLessonsByCourseUseCase) obj, (GetCourseFlowUseCase) obj2, fetchLessonSlideIdsUseCase, (AssetPreloader) obj3, getLessonTypeUseCase, getLastOpenedLessonIdUseCase, removeLastOpenedLessonIdUseCase);
    }
}
