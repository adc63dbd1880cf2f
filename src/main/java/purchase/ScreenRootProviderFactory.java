/*
 * Builds a new UpdatePurchasesUseCase on each get() from six dependencies. BillingRepository,
 * ResultSource and Providers come from Dagger Lazy holders. SavePurchaseUseCase comes from a plain
 * provider. The observe-profile use case comes from a PresenterFactoryE, and the
 * register-and-acknowledge use case comes from a ScreenViewProviderFactory, which builds a new one
 * per call.
 */
package purchase;

import billing.BillingRepository;
import billing.usecases.SavePurchaseUseCase;
import javax.inject.Provider;
import dagger.Lazy;
import app.injection.presenter.ObserveUserProfileUseCase;
import app.injection.presenter.PresenterFactoryE;
import app.provider3.Providers;
import app.result.ResultSource;

public final class ScreenRootProviderFactory implements Provider {
    public final PresenterFactoryE screenProviderFactory;
    public final javax.inject.Provider stateProvider;
    public final Lazy<BillingRepository> userProvider;
    public final ScreenViewProviderFactory viewProvider;
    public final Lazy<Providers> viewStateProvider;
    public final Lazy<ResultSource> viewStateStateProvider;

    /**
     * Parameter-to-field mapping: lazy goes to userProvider (BillingRepository), lazy2 to
     * viewStateStateProvider (ResultSource) and lazy3 to viewStateProvider (Providers).
     */
    public ScreenRootProviderFactory(Lazy lazy, Lazy lazy2, javax.inject.Provider savePurchaseProvider, PresenterFactoryE presenterFactoryE, ScreenViewProviderFactory screenViewProviderFactory, Lazy lazy3) {
        this.userProvider = lazy;
        this.viewStateStateProvider = lazy2;
        this.stateProvider = savePurchaseProvider;
        this.screenProviderFactory = presenterFactoryE;
        this.viewProvider = screenViewProviderFactory;
        this.viewStateProvider = lazy3;
    }

    @Override
    public final Object get() {
        BillingRepository billingRepository = this.userProvider.get();
        ResultSource resultSource = this.viewStateStateProvider.get();
        SavePurchaseUseCase savePurchaseUseCase = (SavePurchaseUseCase) this.stateProvider.get();
        // Only a PresenterFactoryE with classId 0 yields ObserveUserProfileUseCase; any other id
        // makes this cast throw ClassCastException.
        ObserveUserProfileUseCase observeUserProfileUseCase = (ObserveUserProfileUseCase) this.screenProviderFactory.get();
        RegisterAndAcknowledgePurchaseUseCase registerAndAcknowledgePurchaseUseCase = (RegisterAndAcknowledgePurchaseUseCase) this.viewProvider.get();
        Providers providers = this.viewStateProvider.get();
        // The collected dependencies are passed in the use case constructor's order, with
        // Providers last.
        return new UpdatePurchasesUseCase(billingRepository, resultSource, savePurchaseUseCase, observeUserProfileUseCase, registerAndAcknowledgePurchaseUseCase, providers);
    }
}
