/*
 * Builds one object in get(), chosen by providerIndex: a DownloadRouter for 0, a
 * SignInWithDeepLinkTokenUseCase for 1, a LogWeightUseCase for 2, and a
 * FeatureSatisfactionDialogShownUseCase for any other index. The DownloadRouter joins a diary data
 * source with a DownloadManagerNew and a DownloadManager, the kinds ClientProviderFactory and
 * HttpClientProviderFactory build for index 0. Three constructors exist: one takes the index, and
 * the other two fix index 0 or 3. They place their arguments into the fields in different orders.
 */
package app.assets;


import app.auth.usecase.AppStateProvider;
import app.auth.usecase.ConfigureUserAnalyticsUseCase;
import app.auth.usecase.SignInWithDeepLinkTokenUseCase;
import app.analytics6.AppsFlyerSetup;
import app.domain.trackers.FeatureSatisfactionDialogShownUseCase;
import app.domain.repository.UserRepository;
import data.api.services.AccountApi;
import app.injection.presenter.LogWeightUseCase;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import app.tracker.diary.DiaryDataSource;

public final class ServiceProviderFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int providerIndex;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * x becomes firstProvider and y secondProvider; number selects the branch.
     */
    public ServiceProviderFactory(javax.inject.Provider x, javax.inject.Provider y, javax.inject.Provider z, int number) {
        this.providerIndex = number;
        this.firstProvider = x;
        this.secondProvider = y;
        this.thirdProvider = z;
    }

    /**
     * Fixes index 0, whose branch casts secondProvider to dagger.internal.Provider, which is what this signature
     * takes.
     */
    public ServiceProviderFactory(dagger.internal.Provider y, javax.inject.Provider x, javax.inject.Provider z) {
        super();
        this.providerIndex = 0;
        this.secondProvider = y;
        this.firstProvider = x;
        this.thirdProvider = z;
    }

    /**
     * Fixes index 3, the default branch. Its second argument goes to thirdProvider, which supplies
     * AppPreferences, and its third goes to secondProvider, which supplies AppsFlyerSetup. The
     * four-argument constructor puts its second argument in secondProvider instead.
     */
    public ServiceProviderFactory(javax.inject.Provider x, javax.inject.Provider z, javax.inject.Provider y) {
        super();
        this.providerIndex = 3;
        this.firstProvider = x;
        this.thirdProvider = z;
        this.secondProvider = y;
    }

    @Override
    public final Object get() {
        // Index 3 set by the third constructor is not a case label, so it reaches the default
        // branch like any other unlisted value.
        switch (this.providerIndex) {
            case 0: {
                DiaryDataSource dataSource = (DiaryDataSource) ((dagger.internal.Provider) this.secondProvider).get();
                // firstProvider must yield a DownloadManagerNew and thirdProvider a
                // DownloadManager. A mismatch fails with ClassCastException at get() time, not at
                // construction.
                DownloadManagerNew mealArgs = (DownloadManagerNew) this.firstProvider.get();
                DownloadManager saveContinuation = (DownloadManager) this.thirdProvider.get();
                return new DownloadRouter(dataSource, mealArgs, saveContinuation);
            }
            case 1: {
                Providers providers = (Providers) this.firstProvider.get();
                UserRepository api = (UserRepository) this.secondProvider.get();
                // For index 1 the z argument must be an AppStateProvider, because thirdProvider is
                // cast to it before get().
                ConfigureUserAnalyticsUseCase analyticsUseCase = (ConfigureUserAnalyticsUseCase) ((AppStateProvider) this.thirdProvider).get();
                return new SignInWithDeepLinkTokenUseCase(providers, api, analyticsUseCase);
            }
            case 2: {
                Providers providers = (Providers) this.firstProvider.get();
                AccountApi api = (AccountApi) this.secondProvider.get();
                AppPreferences prefs = (AppPreferences) this.thirdProvider.get();
                return new LogWeightUseCase(providers, api, prefs);
            }
            default: {
                Providers providers = (Providers) this.firstProvider.get();
                AppPreferences prefs = (AppPreferences) this.thirdProvider.get();
                AppsFlyerSetup appsFlyer = (AppsFlyerSetup) this.secondProvider.get();
                // The use case takes preferences first, then Providers, then AppsFlyerSetup, which
                // differs from the order the values are fetched in.
                return new FeatureSatisfactionDialogShownUseCase(prefs, providers, appsFlyer);
            }
        }
    }
}
