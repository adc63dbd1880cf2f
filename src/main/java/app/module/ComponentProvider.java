/*
 * Assembles a new AudioPlayerManager from nineteen injected sources each time get() is called. The
 * lesson use cases come from provider fields. The translation source, analytics and coroutine
 * scope come through dagger.Lazy, and the Android Context comes through ContextProvider. get()
 * asks every source once per call and casts each raw result to the parameter type the manager
 * expects, so each field must yield that type or get() throws ClassCastException. The constructor
 * only stores its arguments, and no source is read before get().
 */
package app.module;

import android.content.Context;

import app.injection.CompositeModelFactory;
import app.injection.DownloadDataUseCase;
import app.mapscore.MapScoreUseCase;
import app.localization.TranslationSourceWithState;
import app.context.ContextProvider;
import analytics.Analytics;
import javax.inject.Provider;
import learn.DirectProvider;
import learn.FetchLessonUseCase;
import learn.GetCourseUseCase;
import learn.GetLastAudioPositionUseCase;
import learn.GetLastSlideIdUseCase;
import learn.GetLessonUseCase;
import learn.RemoveLastOpenedLessonIdUseCase;
import learn.RemoveLessonAudioPositionUseCase;
import learn.RemoveLessonLastSlideIdUseCase;
import learn.SaveLastOpenedLessonIdUseCase;
import learn.SaveLessonAudioPositionUseCase;
import learn.SaveLessonTypeUseCase;
import learn.StartLessonUseCase;
import learn.CompleteLessonUseCase;
import kotlinx.coroutines.CoroutineScope;
import dagger.Lazy;

public final class ComponentProvider implements Provider {

    /**
     * Java evaluates the constructor arguments left to right, so directProvider is asked first and
     * coroutineScopeProvider last. directProvider builds a fresh RemoveLessonLastSlideIdUseCase on
     * each call, so every manager gets its own instance of that use case.
     */
    @Override
    public final Object get() {
        return new AudioPlayerManager((RemoveLessonLastSlideIdUseCase) this.directProvider.get(), (RemoveLessonAudioPositionUseCase) this.switchProviderF.get(), (SaveLessonAudioPositionUseCase) this.saveLessonAudioPositionProvider.get(), (CompleteLessonUseCase) this.completeLessonProvider.get(), (RemoveLastOpenedLessonIdUseCase) this.removeLastOpenedLessonIdProvider.get(), (GetCourseUseCase) this.getCourseProvider.get(), (MapScoreUseCase) this.mapScoreProvider.get(), (FetchLessonUseCase) this.fetchLessonProvider.get(), (GetLessonUseCase) this.getLessonProvider.get(), (StartLessonUseCase) this.startLessonProvider.get(), (DownloadDataUseCase) this.downloadDataProvider.get(), (GetLastAudioPositionUseCase) this.lastAudioPositionProvider.get(), (GetLastSlideIdUseCase) this.lastSlideIdProvider.get(), (SaveLessonTypeUseCase) this.saveLessonTypeProvider.get(), (SaveLastOpenedLessonIdUseCase) this.saveLastOpenedLessonIdProvider.get(), this.translationSourceProvider.get(), this.analyticsProvider.get(), (Context) this.contextProvider.get(), this.coroutineScopeProvider.get());
    }

    public final Lazy<TranslationSourceWithState> translationSourceProvider;
    /**
     * Always yields a RemoveLessonLastSlideIdUseCase, which get() passes as the first constructor
     * argument.
     */
    public final DirectProvider directProvider;
    public final Lazy<Analytics> analyticsProvider;
    public final Lazy<CoroutineScope> coroutineScopeProvider;
    public final javax.inject.Provider mapScoreProvider;
    /**
     * Its result is cast to RemoveLastOpenedLessonIdUseCase, which SwitchProviderD builds for
     * caseId 0.
     */
    public final javax.inject.Provider removeLastOpenedLessonIdProvider;
    /**
     * Typed as CompositeModelFactory, yet get() casts its result to DownloadDataUseCase.
     */
    public final CompositeModelFactory downloadDataProvider;
    public final javax.inject.Provider getCourseProvider;
    public final javax.inject.Provider lastAudioPositionProvider;
    public final javax.inject.Provider getLessonProvider;
    public final javax.inject.Provider lastSlideIdProvider;
    public final javax.inject.Provider startLessonProvider;
    public final javax.inject.Provider saveLessonTypeProvider;
    public final javax.inject.Provider completeLessonProvider;
    public final javax.inject.Provider fetchLessonProvider;
    public final ContextProvider contextProvider;
    public final javax.inject.Provider saveLastOpenedLessonIdProvider;
    public final javax.inject.Provider saveLessonAudioPositionProvider;
    /**
     * Its result is cast to RemoveLessonAudioPositionUseCase, which SwitchProviderF builds only
     * for caseId 0, the id its three-argument constructor sets.
     */
    public final javax.inject.Provider switchProviderF;

    /**
     * The parameter order differs from the field declaration order but matches the argument order
     * used in get(). Swapping two of the raw providers still compiles, but get() then fails at the
     * cast, so each source must be passed in its own position.
     */
    public ComponentProvider(DirectProvider directProvider, javax.inject.Provider switchProviderF,
            javax.inject.Provider saveLessonAudioPositionProvider, javax.inject.Provider completeLessonProvider,
            javax.inject.Provider removeLastOpenedLessonIdProvider, javax.inject.Provider getCourseProvider,
            javax.inject.Provider mapScoreProvider, javax.inject.Provider fetchLessonProvider, javax.inject.Provider getLessonProvider,
            javax.inject.Provider startLessonProvider, CompositeModelFactory downloadDataProvider,
            javax.inject.Provider lastAudioPositionProvider, javax.inject.Provider lastSlideIdProvider,
            javax.inject.Provider saveLessonTypeProvider, javax.inject.Provider saveLastOpenedLessonIdProvider,
            Lazy<TranslationSourceWithState> translationSourceProvider, Lazy<Analytics> analyticsProvider,
            ContextProvider contextProvider, Lazy<CoroutineScope> coroutineScopeProvider) {
        this.directProvider = directProvider;
        this.switchProviderF = switchProviderF;
        this.saveLessonAudioPositionProvider = saveLessonAudioPositionProvider;
        this.completeLessonProvider = completeLessonProvider;
        this.removeLastOpenedLessonIdProvider = removeLastOpenedLessonIdProvider;
        this.getCourseProvider = getCourseProvider;
        this.mapScoreProvider = mapScoreProvider;
        this.fetchLessonProvider = fetchLessonProvider;
        this.getLessonProvider = getLessonProvider;
        this.startLessonProvider = startLessonProvider;
        this.downloadDataProvider = downloadDataProvider;
        this.lastAudioPositionProvider = lastAudioPositionProvider;
        this.lastSlideIdProvider = lastSlideIdProvider;
        this.saveLessonTypeProvider = saveLessonTypeProvider;
        this.saveLastOpenedLessonIdProvider = saveLastOpenedLessonIdProvider;
        this.translationSourceProvider = translationSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }
}
