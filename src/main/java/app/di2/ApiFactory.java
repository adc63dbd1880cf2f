/*
 * Provider that returns one of three objects, chosen by variant, from a single Provider. Variant 0
 * creates a UserSource from a Retrofit instance and rejects a null result. Variant 1 wraps the map
 * held by a MapProvider, and every other value builds a SearchItemMapper. Each branch casts the
 * Provider to the type it expects, so the variant and the Provider type must be paired.
 */
package app.di2;

import app.fragments.MapFragmentFactory;
import app.learn.mapper.ArticleSummaryMapper;
import app.learn.mapper.ArticleSummaryMapperProvider;
import app.signup.mapping.ChallengeMapper;

import dagger.internal.DoubleCheck;
import inject.MapProvider;
import javax.inject.Provider;

import java.util.Map;

import learn.search.mapping.SearchItemMapper;

import retrofit2.Retrofit;

import scopes.FactoryScope;

import app.fasting.api.UserSource;

import support.HashHelper;

import dagger.internal.Preconditions;

public final class ApiFactory implements Provider {
    // Selects which object get() builds.
    public final int variant;
    public final Provider provider;

    public ApiFactory(final Provider provider, final int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                final UserSource userSource = (UserSource) HashHelper.createService((Retrofit) ((DoubleCheck) this.provider).get(), "retrofit", UserSource.class, "create(...)");
                // Dagger's check throws if the created service is null, so this branch never
                // returns null.
                Preconditions.checkNotNullFromProvides(userSource);
                return userSource;
            }
            case 1:
                return new MapFragmentFactory((Map) ((MapProvider) this.provider).map);
            default:
                // A new ChallengeMapper is built on every call; only the ArticleSummaryMapper
                // comes from the provider.
                return new SearchItemMapper(new ChallengeMapper(), (ArticleSummaryMapper) ((ArticleSummaryMapperProvider) this.provider).get());
        }
    }

    // The scope argument is accepted but not used.
    public ApiFactory(final FactoryScope factoryScope, final DoubleCheck provider) {
        // Always variant 0, matching the DoubleCheck type this constructor takes.
        this.variant = 0;
        // The DoubleCheck is stored as the provider that variant 0 casts back and reads the
        // Retrofit instance from.
        this.provider = provider;
    }
}
