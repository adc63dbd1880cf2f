/*
 * Three bindings share this Provider, chosen by id: id 0 the rate-us SharedPreferences, id 1 a
 * chat session remote data source around a ChatTimeSpentApi, and other ids the feature survey
 * SharedPreferences. The one-argument constructor fixes id 1, and since each branch casts the
 * wrapped provider differently, id and provider type must match.
 */
package app.provider2

import android.app.Application
import android.content.Context
import app.chat.api.ChatTimeSpentApi
import app.chat.session.ChatSessionRemoteDataSource
import app.context.ContextProvider
import app.di4.AppModuleHolder
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Provides one of several bindings, chosen by [id].
 */
class RateUsProvider : Provider<Any> {
    @JvmField val id: Int
    @JvmField val provider: Provider<*>

    constructor(module: Any?, provider: Provider<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    constructor(provider: Provider<*>) {
        id = 1
        this.provider = provider
    }

    override fun get(): Any = when (id) {
        0 -> {
            val context: Context = provider.get() as Application
            val sharedPreferences = context.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            sharedPreferences
        }
        1 -> ChatSessionRemoteDataSource(provider.get() as ChatTimeSpentApi)
        else -> {
            // Here the provider must be a ContextProvider whose own inner provider is an
            // AppModuleHolder, and the context comes from ContextProvider.provideContext rather
            // than from get().
            val context = ContextProvider.provideContext((provider as ContextProvider).provider as AppModuleHolder)
            val sharedPreferences = context.getSharedPreferences("feature_survey", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            sharedPreferences
        }
    }
}
