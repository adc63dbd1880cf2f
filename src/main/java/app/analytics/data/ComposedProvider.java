/*
 * Builds one of four unrelated objects on each get() call, chosen by the kind code fixed at
 * construction, from two injected providers plus, for some kinds, mappers created inline. Each
 * call resolves both providers and returns a new instance. Nothing is cached here, so any sharing
 * depends on the providers passed in.
 */
package app.analytics.data;

import app.storage.ServerAnalyticsDao;
import app.storage.ClientEventDao;
import app.analytics.mapping.StoredEventMapper;
import app.analytics.mapping.EventModelMapper;
import learn.SendOpenAnswerUseCase;
import app.data.source.UserDataSource;
import app.provider3.Providers;
import app.localization.TranslationSourceWithState;
import app.injection.ClearCacheUseCase;
import registration.RegistrationApi;
import app.parameters.ParameterHolder;
import payment.utm.UtmParamsMapper;
import app.payment.registration.PaymentRegistrationRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedProvider implements Factory {
    /**
     * Selects the branch in get(): 0, 1 and 2 pick specific types, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    public final Provider firstSource;
    public final Provider secondSource;

    /**
     * The type each provider must yield depends on kind. A mismatch only shows up as a
     * ClassCastException when get() casts the result.
     */
    public ComposedProvider(Provider lazy, Provider lazy2, int i10) {
        this.kind = i10;
        this.firstSource = lazy;
        this.secondSource = lazy2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ServerAnalyticsLocalDataSource((ServerAnalyticsDao) this.firstSource.get(), (ClientEventDao) this.secondSource.get(), new StoredEventMapper(), new EventModelMapper(0));
            case 1:
                return new SendOpenAnswerUseCase((Providers) this.firstSource.get(), (UserDataSource) this.secondSource.get());
            case 2:
                return new ClearCacheUseCase((Providers) this.firstSource.get(), (TranslationSourceWithState) this.secondSource.get());
            default:
                // Reached for kind 3 or any unlisted value. A new UtmParamsMapper is created on
                // every call rather than injected.
                return new PaymentRegistrationRepositoryImpl((RegistrationApi) this.firstSource.get(), (ParameterHolder) this.secondSource.get(), new UtmParamsMapper());
        }
    }
}
