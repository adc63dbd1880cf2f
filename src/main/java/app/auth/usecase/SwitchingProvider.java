/*
 * Builds a DiaryViewModel, a GiveFeedbackViewModel or a GetStartFastRateUsUseCase, chosen by the
 * kind the constructor sets. Every case reuses the three generic fields but casts them to
 * different provider types. The caller must therefore pass sources that match the case kind
 * selects.
 */
package app.auth.usecase;

import data.api.services.AccountApi;
import app.data.repository.WeightHistoryProvider;
import app.provider3.Providers;
import app.usecase.mealplan.SendCourseFeedbackUseCase;
import app.notifications2.InnerNotificationManager;
import app.preferences.AppPreferences;
import app.usecase.promo.GetUserRateUsConfigUseCase;
import app.mapscore.ContactBook;
import app.rating.GetStartFastRateUsUseCase;
import analytics.Analytics;
import learn.LearnDaoImpl;
import learn.LessonViewModelProvider;
import recipe.viewmodel.GiveFeedbackViewModel;
import javax.inject.Provider;
import dagger.Lazy;

public final class SwitchingProvider implements Provider {
    public final Lazy firstProvider;
    public final int kind;
    public final Lazy secondProvider;
    public final Lazy thirdProvider;

    /**
     * Fixes kind to 1 and keeps the LearnDaoImpl as the second source. Objects made this way
     * always build a GiveFeedbackViewModel whose feedback use case comes from the DAO.
     */
    public SwitchingProvider(LearnDaoImpl learnDaoImpl, Lazy firstProvider, Lazy thirdProvider) {
        this.kind = 1;
        this.secondProvider = learnDaoImpl;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
    }

    // kind selects which object is built.
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // For this case, secondProvider must be a WeightHistoryProvider and thirdProvider
                // a LessonViewModelProvider, or the casts throw ClassCastException.
                return new DiaryViewModel((Providers) this.firstProvider.get(), (AccountApi) ((WeightHistoryProvider) this.secondProvider).get(), (LessonViewModel) ((LessonViewModelProvider) this.thirdProvider).get());
            case 1:
                return new GiveFeedbackViewModel((SendCourseFeedbackUseCase) ((LearnDaoImpl) this.secondProvider).get(), (Analytics) this.firstProvider.get(), (InnerNotificationManager) this.thirdProvider.get());
            default:
                return new GetStartFastRateUsUseCase((Providers) this.firstProvider.get(), (AppPreferences) this.secondProvider.get(), (GetUserRateUsConfigUseCase) ((ContactBook) this.thirdProvider).get());
        }
    }

    /**
     * In this general form, kind 0 builds the diary view model, kind 1 the feedback view model,
     * and any other value the rate-us use case. thirdProvider is cast to Lazy on assignment, so a
     * non-Lazy provider throws ClassCastException here at construction.
     */
    public SwitchingProvider(int kind, Provider thirdProvider, Lazy firstProvider, Lazy secondProvider) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = (Lazy) thirdProvider;
    }
}
