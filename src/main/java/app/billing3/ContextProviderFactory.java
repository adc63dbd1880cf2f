/*
 * Supplies one of two objects on each get() call, chosen by classId. With 0, the wrapped provider
 * yields a PurchaseDao, which is wrapped in a new LocalBillingDataSource. With any other value,
 * the provider must itself be a ContextProvider, whose Context goes into a new UnitFormatter.
 */
package app.billing3;

import android.content.Context;
import app.context.ContextProvider;
import app.di4.AppModuleHolder;
import javax.inject.Provider;
import javax.inject.Provider;
import purchases.PurchaseDao;
import app.amounts.UnitFormatter;

public final class ContextProviderFactory implements Provider {
    // Selects which dependency get() builds.
    public final int classId;
    public final Provider enterRevenueProvider;

    public ContextProviderFactory(Provider provider, int classId) {
        this.classId = classId;
        this.enterRevenueProvider = provider;
    }

    @Override
    public final Object get() {
        int classId = this.classId;
        Provider provider = this.enterRevenueProvider;
        switch (classId) {
            case 0:
                return new LocalBillingDataSource((PurchaseDao) provider.get());
            default:
                // Casts the provider object itself, not its get() result, so a provider of another
                // class throws ClassCastException here.
                Context theContext = ContextProvider.provideContext((AppModuleHolder) ((ContextProvider) provider).provider);
                return new UnitFormatter(theContext);
        }
    }
}
