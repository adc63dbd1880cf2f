/*
 * Builds one object in get(), chosen by providerIndex: an AssetCacheImpl for 0, a
 * SubscribeCurrentFastingInfoUseCase for 1, a SaveGuidanceShownUseCase for 2, and an
 * IsFirstTrackAnimationUseCase for any other index. Each branch pulls three values from
 * sourceProvider, secondProvider and thirdProvider and casts them. The two constructors fill
 * secondProvider and thirdProvider from different argument positions, so which constructor is used
 * decides where each provider must go.
 */
package app.assets;

import android.content.Context;

import app.binding.SubscribeCurrentFastingInfoUseCase;
import app.analytics6.AppsFlyerSetup;
import app.context.ContextProvider;
import app.injection.presenter.SaveGuidanceShownUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.rating.IncrementTrackCounterUseCase;
import app.rating.IsFirstTrackAnimationUseCase;
import component.factory.FastingCurrentRepository;
import kotlinx.coroutines.CoroutineScope;
import fastingplan.DeleteCurrentLanneMexUseCase;
import fastingplan.FetchCurrentLanneMexIfNeededUseCase;

public final class ProviderFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int providerIndex;
    public final javax.inject.Provider sourceProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider secondProvider;

    /**
     * The index comes last here. x, y and z fill sourceProvider, secondProvider and thirdProvider
     * in that order.
     */
    public ProviderFactory(javax.inject.Provider x, javax.inject.Provider y, javax.inject.Provider z, int number) {
        this.providerIndex = number;
        this.sourceProvider = x;
        this.secondProvider = y;
        this.thirdProvider = z;
    }

    /**
     * Fixes index 0. The ContextProvider is stored in thirdProvider and z in secondProvider,
     * because branch 0 casts thirdProvider to ContextProvider and reads the CoroutineScope from
     * secondProvider.
     */
    public ProviderFactory(javax.inject.Provider x, ContextProvider y, javax.inject.Provider z) {
        super();
        this.providerIndex = 0;
        this.sourceProvider = x;
        this.thirdProvider = y;
        this.secondProvider = z;
    }

    @Override
    public final Object get() {
        // Index 3 and any other value not listed reach the default branch.
        switch (this.providerIndex) {
            case 0: {
                Providers providers = (Providers) this.sourceProvider.get();
                // Unlike the other factories, this branch gets the Context by calling get() on the
                // ContextProvider itself.
                Context context = (Context) ((ContextProvider) this.thirdProvider).get();
                CoroutineScope scope = (CoroutineScope) this.secondProvider.get();
                return new AssetCacheImpl(providers, context, scope);
            }
            case 1: {
                FastingCurrentRepository repository = (FastingCurrentRepository) ((javax.inject.Provider) this.sourceProvider).get();
                DeleteCurrentLanneMexUseCase deleteUseCase = (DeleteCurrentLanneMexUseCase) this.secondProvider.get();
                FetchCurrentLanneMexIfNeededUseCase fetchUseCase = (FetchCurrentLanneMexIfNeededUseCase) this.thirdProvider.get();
                return new SubscribeCurrentFastingInfoUseCase(repository, deleteUseCase, fetchUseCase);
            }
            case 2: {
                Providers providers = (Providers) this.sourceProvider.get();
                AppPreferences prefs = (AppPreferences) this.secondProvider.get();
                AppsFlyerSetup setup = (AppsFlyerSetup) this.thirdProvider.get();
                // SaveGuidanceShownUseCase takes the preferences before Providers, although
                // Providers is fetched first.
                return new SaveGuidanceShownUseCase(prefs, providers, setup);
            }
            default: {
                Providers providers = (Providers) this.sourceProvider.get();
                AppPreferences prefs = (AppPreferences) this.secondProvider.get();
                IncrementTrackCounterUseCase counterUseCase = (IncrementTrackCounterUseCase) this.thirdProvider.get();
                return new IsFirstTrackAnimationUseCase(providers, prefs, counterUseCase);
            }
        }
    }
}
