/*
 * Builds one of two use cases on each get(), and caseId picks which: id 0 gives a
 * CompleteFastingUseCase and any other id a GetRateUsLocaleUseCase. Both read firstDep as
 * Providers, and each branch casts the three stored dependencies to the types it needs.
 */
package app.binding;

import app.di.factories2.ChatRepositoryFactory;
import app.di4.PlanDaoProvider;
import app.locale.LocaleController;
import app.provider3.Providers;
import app.rating.GetRateUsLocaleUseCase;
import component.factory.FastingCurrentRepository;
import data.api.services.ReminderApi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * caseId 0 needs provider to be a PlanDaoProvider; any other id needs provider to be an
 * DoubleCheck and secondDep a ProviderFactory.
 */
public final class SwitchProviderH implements Provider {
    public final Provider provider;
    // Selects which use case get() builds.
    public final int caseId;
    public final Lazy secondDep;
    public final Lazy firstDep;

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                // A new instance is made on every call, and firstDep, secondDep and provider are
                // read in that order.
                return new CompleteFastingUseCase((Providers) this.firstDep.get(), (FastingCurrentRepository) this.secondDep.get(), (ChatRepositoryFactory) ((PlanDaoProvider) this.provider).get());
            }
        }
        // secondDep is cast to javax.inject.Provider here instead of being read as a Lazy, so the
        // object passed in must implement both interfaces or this line throws ClassCastException.
        return new GetRateUsLocaleUseCase((Providers) this.firstDep.get(), (ReminderApi) ((javax.inject.Provider) this.secondDep).get(), (LocaleController) ((DoubleCheck) this.provider).get());
    }

    public SwitchProviderH(int caseId, Provider provider, Lazy firstDep, Lazy secondDep) {
        this.caseId = caseId;
        this.firstDep = firstDep;
        this.secondDep = secondDep;
        this.provider = provider;
    }
}
