/*
 * Builds the achievements screen's view model by pulling eight dependencies from the injected
 * providers and passing them to AchievementsViewModel's constructor in a fixed order. Each call to
 * get asks every provider once, in field order, and casts each result to the use case that
 * constructor slot expects, so a provider that yields another type fails with a
 * ClassCastException. The fields are only read after construction.
 */
package achievements;

import achievements.usecases.ClearNewAchievementsUseCase;
import achievements.usecases.FetchAchievementsUseCase;
import achievements.usecases.GetShowRecentAchievementsAnimationUseCase;
import achievements.usecases.ObserveAchievementsUseCase;
import achievements.usecases.SetShowNewAchievementsUseCase;
import deeplink.DeepLinkManager;
import app.mapscore.ContactBook;
import app.mapscore.MapScoreUseCase;
import app.preferences2.ValueHolder;
import app.wiring.providers.QuadProviderFactory;
import learn.SwitchProviderE;
import learn.FeedRepository;
import learn.SwitchProviderFactoryN;
import learn.ScoreLoader;
import learn.SwitchProviderG;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is identified by the type cast onto its value in get, not by its name. For example,
 * dispatcherProvider supplies FetchAchievementsUseCase and loggerProvider supplies
 * DeepLinkManager.
 */
public final class CoreComponentFactory implements Factory {
    public final SwitchProviderFactoryN dispatcherProvider;
    public final FeedRepository sessionProvider;
    public final ScoreLoader networkProvider;
    public final QuadProviderFactory storageProvider;
    public final SwitchProviderG authProvider;
    public final SwitchProviderE cacheProvider;
    public final ContactBook clockProvider;
    public final Provider<ValueHolder> loggerProvider;

    /**
     * The parameter order matches the argument order get uses, so the first provider feeds the
     * view model's first constructor argument, and so on through the eighth.
     */
    public CoreComponentFactory(SwitchProviderFactoryN dispatcherProvider,
                                FeedRepository sessionProvider,
                                ScoreLoader networkProvider,
                                QuadProviderFactory storageProvider,
                                SwitchProviderG authProvider,
                                SwitchProviderE cacheProvider,
                                ContactBook clockProvider,
                                Provider loggerProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // A new AchievementsViewModel is built on every call and no instance is cached here, so
        // whether dependencies are shared depends only on what each provider returns.
        FetchAchievementsUseCase fetchAchievements = (FetchAchievementsUseCase) dispatcherProvider.get();
        ObserveAchievementsUseCase observeAchievements = (ObserveAchievementsUseCase) sessionProvider.get();
        // networkProvider has to supply the getter for the recent achievements animation flag.
        GetShowRecentAchievementsAnimationUseCase showRecentAnimation =
                (GetShowRecentAchievementsAnimationUseCase) networkProvider.get();
        // storageProvider supplies a second GetShowRecentAchievementsAnimationUseCase, which
        // becomes the fourth constructor argument after the one from networkProvider.
        GetShowRecentAchievementsAnimationUseCase getRecentAnimation =
                (GetShowRecentAchievementsAnimationUseCase) storageProvider.get();
        SetShowNewAchievementsUseCase setShowNew = (SetShowNewAchievementsUseCase) authProvider.get();
        ClearNewAchievementsUseCase clearNew = (ClearNewAchievementsUseCase) cacheProvider.get();
        // clockProvider must yield the MapScoreUseCase.
        MapScoreUseCase mapScore = (MapScoreUseCase) clockProvider.get();
        // The field is declared as Provider<ValueHolder>, but its value is used here as a
        // DeepLinkManager, so the provider passed in must actually return that type.
        DeepLinkManager deepLinkManager = (DeepLinkManager) loggerProvider.get();
        return new AchievementsViewModel(fetchAchievements, observeAchievements, showRecentAnimation, getRecentAnimation, setShowNew, clearNew, mapScore, deepLinkManager);
    }
}
