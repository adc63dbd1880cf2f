package app.module;

import android.content.Context;

import app.injection.CompositeModelFactory;
import app.injection.DownloadDataUseCase;
import app.mapscore.ContactBook;
import app.mapscore.DraveBexUseCase;
import app.push.repository.RepositoryProvider;
import app.localization.TranslationSourceWithState;
import app.context.ContextProvider;
import analytics.Analytics;
import javax.inject.Provider;
import learn.CompleteLessonProvider;
import learn.DirectProvider;
import learn.FetchLessonUseCase;
import learn.GetCourseProvider;
import learn.GetCourseUseCase;
import learn.GetLastAudioPositionUseCase;
import learn.GetLastSlideIdUseCase;
import learn.GetLessonProvider;
import learn.GetLessonUseCase;
import learn.HistoryRepo;
import learn.LastAudioPositionProvider;
import learn.LearnModuleFactory;
import learn.RemoveLastOpenedLessonIdUseCase;
import learn.RemoveLessonAudioPositionUseCase;
import learn.RemoveLessonLastSlideIdUseCase;
import learn.SaveLastOpenedLessonIdProvider;
import learn.SaveLastOpenedLessonIdUseCase;
import learn.SaveLessonAudioPositionUseCase;
import learn.SaveLessonTypeProvider;
import learn.SaveLessonTypeUseCase;
import learn.StartLessonUseCase;
import learn.SwitchProviderD;
import learn.SwitchProviderF;
import learn.CompleteLessonUseCase;
import productaccess.local.AuthProvider;
import coroutines.CoroutineScope;
import dagger.Lazy;

/**
 * Builds a new AudioPlayerManager on every get(), resolving nineteen dependencies each time.
 */
public final class ComponentProvider implements Provider {

    @Override
    public final Object get() {
        // The arguments are resolved left to right in the order AudioPlayerManager's constructor
        // declares, so reordering them here changes which value fills which parameter. The casts
        // assume each provider returns the named type: switchProviderF must hold caseId 0 so it
        // yields RemoveLessonAudioPositionUseCase, and removeLastOpenedLessonIdProvider must hold
        // caseId 0 so it yields RemoveLastOpenedLessonIdUseCase; other ids give objects of other
        // types and throw ClassCastException here. The last four values come from Lazy and
        // ContextProvider sources, and only the Context result is cast. Because every get() is
        // called again on each invocation, whether two managers share a dependency depends only on
        // how those providers cache.
        return new AudioPlayerManager((RemoveLessonLastSlideIdUseCase) this.directProvider.get(), (RemoveLessonAudioPositionUseCase) this.switchProviderF.get(), (SaveLessonAudioPositionUseCase) this.saveLessonAudioPositionProvider.get(), (CompleteLessonUseCase) this.completeLessonProvider.get(), (RemoveLastOpenedLessonIdUseCase) this.removeLastOpenedLessonIdProvider.get(), (GetCourseUseCase) this.getCourseProvider.get(), (DraveBexUseCase) this.draveBexProvider.get(), (FetchLessonUseCase) this.fetchLessonProvider.get(), (GetLessonUseCase) this.getLessonProvider.get(), (StartLessonUseCase) this.startLessonProvider.get(), (DownloadDataUseCase) this.downloadDataProvider.get(), (GetLastAudioPositionUseCase) this.lastAudioPositionProvider.get(), (GetLastSlideIdUseCase) this.lastSlideIdProvider.get(), (SaveLessonTypeUseCase) this.saveLessonTypeProvider.get(), (SaveLastOpenedLessonIdUseCase) this.saveLastOpenedLessonIdProvider.get(), this.translationSourceProvider.get(), this.analyticsProvider.get(), (Context) this.contextProvider.get(), this.coroutineScopeProvider.get());
    }

    public final Lazy<TranslationSourceWithState> translationSourceProvider;
    public final DirectProvider directProvider;
    public final Lazy<Analytics> analyticsProvider;
    public final Lazy<CoroutineScope> coroutineScopeProvider;
    public final ContactBook draveBexProvider;
    public final SwitchProviderD removeLastOpenedLessonIdProvider;
    public final CompositeModelFactory downloadDataProvider;
    public final GetCourseProvider getCourseProvider;
    public final LastAudioPositionProvider lastAudioPositionProvider;
    public final GetLessonProvider getLessonProvider;
    public final RepositoryProvider lastSlideIdProvider;
    public final AuthProvider startLessonProvider;
    public final SaveLessonTypeProvider saveLessonTypeProvider;
    public final CompleteLessonProvider completeLessonProvider;
    public final HistoryRepo fetchLessonProvider;
    public final ContextProvider contextProvider;
    public final SaveLastOpenedLessonIdProvider saveLastOpenedLessonIdProvider;
    public final LearnModuleFactory saveLessonAudioPositionProvider;
    public final SwitchProviderF switchProviderF;

    /**
     * Parameters are stored without null checks, so a null argument only fails on the first get()
     * call.
     */
    public ComponentProvider(DirectProvider directProvider, SwitchProviderF switchProviderF,
            LearnModuleFactory saveLessonAudioPositionProvider, CompleteLessonProvider completeLessonProvider,
            SwitchProviderD removeLastOpenedLessonIdProvider, GetCourseProvider getCourseProvider,
            ContactBook draveBexProvider, HistoryRepo fetchLessonProvider, GetLessonProvider getLessonProvider,
            AuthProvider startLessonProvider, CompositeModelFactory downloadDataProvider,
            LastAudioPositionProvider lastAudioPositionProvider, RepositoryProvider lastSlideIdProvider,
            SaveLessonTypeProvider saveLessonTypeProvider, SaveLastOpenedLessonIdProvider saveLastOpenedLessonIdProvider,
            Lazy<TranslationSourceWithState> translationSourceProvider, Lazy<Analytics> analyticsProvider,
            ContextProvider contextProvider, Lazy<CoroutineScope> coroutineScopeProvider) {
        this.directProvider = directProvider;
        this.switchProviderF = switchProviderF;
        this.saveLessonAudioPositionProvider = saveLessonAudioPositionProvider;
        this.completeLessonProvider = completeLessonProvider;
        this.removeLastOpenedLessonIdProvider = removeLastOpenedLessonIdProvider;
        this.getCourseProvider = getCourseProvider;
        this.draveBexProvider = draveBexProvider;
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
