/*
 * Builds one of three objects from three providers, chosen by switchingId: 0 gives
 * IsFeatureEnabledForProfileUseCase, 1 gives AchievementsLocalDataSource, and anything else gives
 * LegalDocsViewModel. Two constructors fill the same fields. The four-argument one accepts any id,
 * while the three-argument one fixes id 2, which falls to the default branch, and its parameter
 * type supplies the dagger.internal.Provider that branch casts to.
 */
package learn;

import analytics.Analytics;
import android.content.SharedPreferences;
import app.achievements5.AchievementsLocalDataSource;
import app.achievements6.AchievementDao;
import app.analytics6.AppsFlyerSetup;
import app.factory.data.ConfigurationFlagUseCase;
import app.locale.LocaleController;
import app.preferences.AppPreferences;
import app.provider3.Providers;
import profile.viewmodel.LegalDocsViewModel;

public final class SwitchProviderFactoryH0 implements dagger.internal.Factory {
    public final int switchingId;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider thirdProvider;

    public SwitchProviderFactoryH0(javax.inject.Provider lazy, javax.inject.Provider lazy2, javax.inject.Provider lazy3, int i) {
        this.switchingId = i;
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
        this.thirdProvider = lazy3;
    }

    @Override
    public final Object get() {
        switch (this.switchingId) {
            // The providers resolve first, second, third and are then passed as preferences,
            // providers, setup. The locals hold that get() order, which inline arguments would
            // change.
            case 0: {
                Providers providers = (Providers) this.firstProvider.get();
                AppsFlyerSetup appsFlyerSetup = (AppsFlyerSetup) this.secondProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.thirdProvider.get();
                return new IsFeatureEnabledForProfileUseCase(appPreferences, providers, appsFlyerSetup);
            }
            case 1:
                // None of the slots holds Providers here: they must yield a RoomDatabase, an
                // AchievementDao and SharedPreferences, in that order.
                return new AchievementsLocalDataSource((androidx.room.RoomDatabase) this.firstProvider.get(), (AchievementDao) this.secondProvider.get(), (SharedPreferences) this.thirdProvider.get());
            // Arguments evaluate left to right, so the locale provider in the second slot is
            // resolved before the first and third providers.
            default:
                // Needs the second provider to be a dagger.internal.Provider; other types throw
                // ClassCastException.
                return new LegalDocsViewModel((LocaleController) ((dagger.internal.Provider) this.secondProvider).get(), (Analytics) this.firstProvider.get(), (ConfigurationFlagUseCase) this.thirdProvider.get());
        }
    }

    /**
     * The first parameter goes into secondProvider and the second into firstProvider, unlike the
     * four-argument constructor. switchingId is pinned to 2, so get() always takes the default
     * branch.
     */
    public SwitchProviderFactoryH0(dagger.internal.Provider localeProvider, javax.inject.Provider lazy, javax.inject.Provider dataProviderFactory) {
        this.switchingId = 2;
        this.secondProvider = localeProvider;
        this.firstProvider = lazy;
        this.thirdProvider = dataProviderFactory;
    }
}
