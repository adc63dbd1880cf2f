/*
 * Builds either an ArticleDetailsViewModel or a RegisterPurchasesOnSignUpUseCase, depending on
 * which of two constructors created the object. Both constructors fill the same six generic source
 * fields with different provider types and fix kind to 0 or 1. get() then casts each field back to
 * the type its constructor stored. That pairing of field and type is what ties a constructor to
 * its case, and each get() call creates a new object.
 */
package app.wiring;

import app.split.usecase.SplitUseCaseProvider;
import app.wiring.providers.ArticleDetailsFlowUseCase;
import app.wiring.providers.FetchArticleDetailsUseCase;
import app.wiring.providers.PairProviderFactory;
import app.wiring.providers.PairProviderFactoryAlt;
import app.wiring.providers.QuadProviderFactory;
import app.wiring.providers.UpdateArticleReadStatusUseCase;
import app.mapscore.ContactBook;
import app.mapscore.MapScoreUseCase;
import app.domain.usecase.ReminderScheduler;
import learn.SwitchProviderFactoryZ;
import purchase.GetProductsUseCase;
import purchase.RegisterAndAcknowledgeAnonymousPurchaseUseCase;
import purchase.RegisterPurchasesOnSignUpUseCase;
import purchase.ScreenProviderFactory;
import billing.BillingRepository;
import billing.usecases.ConsumeProductUseCase;
import billing.usecases.SavePurchaseUseCase;
import profile.viewmodel.SurveyManagerProvider;
import survey.SurveyManager;
import analytics.Analytics;
import app.provider3.Providers;
import javax.inject.Provider;
import dagger.Lazy;

public final class SwitchingWiringProvider implements Provider {
    /**
     * The meaning of these fields depends on kind. For example, firstProvider holds a
     * PairProviderFactory when kind is 0 but a SplitUseCaseProvider when kind is 1.
     */
    public final Provider firstProvider;
    public final Provider fourthProvider;
    public final Lazy fifthProvider;
    public final int kind;
    public final Lazy sourceProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Article-details form: sets kind 0. sourceProvider supplies Analytics, and the survey
     * provider is stored in the Lazy field, so SurveyManagerProvider must itself be a Lazy.
     */
    public SwitchingWiringProvider(PairProviderFactory pairProviderFactory, PairProviderFactoryAlt pairProviderFactoryAlt, QuadProviderFactory quadProviderFactory, Lazy sourceProvider, ContactBook contactBook, SurveyManagerProvider surveyManagerProvider) {
        this.kind = 0;
        this.firstProvider = pairProviderFactory;
        this.secondProvider = pairProviderFactoryAlt;
        this.thirdProvider = quadProviderFactory;
        this.sourceProvider = sourceProvider;
        this.fourthProvider = contactBook;
        this.fifthProvider = surveyManagerProvider;
    }

    // kind selects which object is built.
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // sourceProvider is the fourth argument here but the first in the purchase case.
                // It carries Analytics for articles and the BillingRepository for purchases.
                return new ArticleDetailsViewModel((FetchArticleDetailsUseCase) ((PairProviderFactory) this.firstProvider).get(), (ArticleDetailsFlowUseCase) ((PairProviderFactoryAlt) this.secondProvider).get(), (UpdateArticleReadStatusUseCase) ((QuadProviderFactory) this.thirdProvider).get(), (Analytics) this.sourceProvider.get(), (MapScoreUseCase) ((ContactBook) this.fourthProvider).get(), (SurveyManager) ((SurveyManagerProvider) this.fifthProvider).get());
            default:
                // With the two constructors, only kind 1 reaches this branch. Here fifthProvider
                // is a caller-supplied Lazy yielding Providers, whereas the article form stores a
                // SurveyManagerProvider in that field.
                return new RegisterPurchasesOnSignUpUseCase((BillingRepository) this.sourceProvider.get(), (SavePurchaseUseCase) ((SplitUseCaseProvider) this.firstProvider).get(), (ConsumeProductUseCase) ((SwitchProviderFactoryZ) this.secondProvider).get(), (RegisterAndAcknowledgeAnonymousPurchaseUseCase) ((ScreenProviderFactory) this.thirdProvider).get(), (GetProductsUseCase) ((ReminderScheduler) this.fourthProvider).get(), (Providers) this.fifthProvider.get());
        }
    }

    /**
     * Purchase form: sets kind 1 and stores the billing sources in the use case's argument order.
     * The reminder scheduler, placed fourth, supplies the GetProductsUseCase.
     */
    public SwitchingWiringProvider(Lazy sourceProvider, SplitUseCaseProvider splitUseCaseProvider, SwitchProviderFactoryZ consumeProductUseCaseProvider, ScreenProviderFactory screenProviderFactory, ReminderScheduler reminderScheduler, Lazy fifthProvider) {
        this.kind = 1;
        this.sourceProvider = sourceProvider;
        this.firstProvider = splitUseCaseProvider;
        this.secondProvider = consumeProductUseCaseProvider;
        this.thirdProvider = screenProviderFactory;
        this.fourthProvider = reminderScheduler;
        this.fifthProvider = fifthProvider;
    }
}
