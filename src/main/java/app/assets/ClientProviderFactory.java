/*
 * Builds one of four objects in get(), chosen by providerIndex: a DownloadManagerNew from a
 * context, an OkHttpClient and an AssetCache; an AchievementDescriptionViewModel from three
 * achievement use cases; a FetchBillingProductsUseCase; or, for any other index, a
 * SocialSignInUseCase. Each branch takes its three dependencies from firstProvider, secondProvider
 * and thirdProvider and casts them to the types it needs. If the index and the providers passed in
 * do not match, get() throws a ClassCastException. The only state is the final fields, and every
 * get() calls the providers again.
 */
package app.assets;

import android.content.Context;

import okhttp3.OkHttpClient;

import app.auth.usecase.AppStateProvider;
import app.auth.usecase.ConfigureUserAnalyticsUseCase;
import app.auth.usecase.SocialSignInUseCase;
import app.context.ContextProvider;
import app.domain.repository.UserRepository;
import app.di4.AppModuleHolder;
import app.products.billing.FetchBillingProductsUseCase;
import app.provider3.Providers;
import app.result.ResultSource;
import achievements.AchievementDescriptionViewModel;
import achievements.usecases.DeleteNewAchievementUseCase;
import achievements.usecases.GetAchievementPageUseCase;
import achievements.usecases.ObserveRecentAchievementsUseCase;
import billing.usecases.GetBillingProductsUseCase;

public final class ClientProviderFactory implements dagger.internal.Factory {
    // Selects which object get() builds.
    public final int providerIndex;
    /**
     * In branch 0 this must be a ContextProvider whose provider field holds an AppModuleHolder. In
     * the other branches only the result of its get() is cast.
     */
    public final dagger.internal.Factory firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * number selects the branch; for 0, firstProvider must be a ContextProvider.
     */
    public ClientProviderFactory(int number, dagger.internal.Factory firstProvider, javax.inject.Provider y, javax.inject.Provider z) {
        this.providerIndex = number;
        this.firstProvider = firstProvider;
        this.secondProvider = y;
        this.thirdProvider = z;
    }

    /**
     * Fixes index 3, the default branch, which casts thirdProvider to AppStateProvider as this
     * signature guarantees.
     */
    public ClientProviderFactory(javax.inject.Provider y, dagger.internal.Factory x, AppStateProvider z) {
        super();
        this.providerIndex = 3;
        this.secondProvider = y;
        this.firstProvider = x;
        this.thirdProvider = z;
    }

    @Override
    public final Object get() {
        // Any index other than 0, 1 and 2 falls to the default branch. So 3 from the second
        // constructor, and also values such as -1 or 7, all build a SocialSignInUseCase.
        switch (this.providerIndex) {
            case 0: {
                // Branch 0 never calls get() on firstProvider. It reads the ContextProvider's
                // provider field and passes it to the static provideContext.
                Context context = ContextProvider.provideContext((AppModuleHolder) ((ContextProvider) this.firstProvider).provider);
                OkHttpClient httpClient = (OkHttpClient) this.secondProvider.get();
                AssetCache fastingViewModel = (AssetCache) this.thirdProvider.get();
                return new DownloadManagerNew(context, httpClient, fastingViewModel);
            }
            case 1: {
                GetAchievementPageUseCase pageUseCase = (GetAchievementPageUseCase) this.firstProvider.get();
                ObserveRecentAchievementsUseCase recentUseCase = (ObserveRecentAchievementsUseCase) this.secondProvider.get();
                DeleteNewAchievementUseCase deleteUseCase = (DeleteNewAchievementUseCase) this.thirdProvider.get();
                return new AchievementDescriptionViewModel(pageUseCase, recentUseCase, deleteUseCase);
            }
            case 2: {
                GetBillingProductsUseCase productsUseCase = (GetBillingProductsUseCase) this.firstProvider.get();
                ResultSource resultSource = (ResultSource) this.secondProvider.get();
                Providers providers = (Providers) this.thirdProvider.get();
                return new FetchBillingProductsUseCase(productsUseCase, resultSource, providers);
            }
            default: {
                // Providers comes from secondProvider and the UserRepository from firstProvider
                // here. This is the reverse of branch 1 and branch 2, where firstProvider supplies
                // the first constructor argument.
                Providers providers = (Providers) this.secondProvider.get();
                UserRepository api = (UserRepository) this.firstProvider.get();
                // thirdProvider is cast to AppStateProvider before get(). A plain Provider in this
                // field compiles but throws ClassCastException here.
                ConfigureUserAnalyticsUseCase analyticsUseCase = (ConfigureUserAnalyticsUseCase) ((AppStateProvider) this.thirdProvider).get();
                return new SocialSignInUseCase(providers, api, analyticsUseCase);
            }
        }
    }
}
