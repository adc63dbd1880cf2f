/*
 * A Dagger Factory that, depending on which constructor built it, does one of two things. It
 * either wraps a provided ReminderRepository in an ActivityRepositoryFactory, or it assembles a
 * Moshi instance from the adapters and factories of a provided MoshiConfig. As with the other
 * factories, T must match the chosen mode, because the final cast to T is erased.
 */
package app.di.factories2

import app.json.moshi.MoshiConfig
import dagger.internal.Factory
import javax.inject.Provider
import network.MoshiModule
import reminder.ReminderRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

/**
 * Обобщённая фабрика для разнотипных DI-вариаций:
 * - [ActivityRepositoryFactory]
 * - экземпляр [Moshi], собранный из адаптеров и фабрик [MoshiConfig]
 */
class MultiModeProviderFactory<T : Any> : Factory<T> {

    /**
     * Set only by the constructors: 0 by the one-argument form and 1 by the module form. get
     * treats every nonzero value as the Moshi branch.
     */
    private val mode: Int
    private val provider: Provider<*>

    constructor(provider: Provider<*>) {
        mode = 0
        this.provider = provider
    }

    /**
     * Selecting mode 1 means the provider must yield a MoshiConfig.
     */
    constructor(module: MoshiModule, provider: Provider<*>) {
        mode = 1
        this.provider = provider
    }

    override fun get(): T {
        return when (mode) {
            0 -> {
                // ActivityRepositoryFactory
                @Suppress("UNCHECKED_CAST")
                ActivityRepositoryFactory(provider.get() as ReminderRepository) as T
            }
            else -> {
                // Moshi из адаптеров и фабрик MoshiConfig
                val config = provider.get() as MoshiConfig
                // A fresh builder is used on every get, so registrations never pile up across
                // calls.
                val builder = Moshi.Builder()

                // Each class-to-adapter pair is registered for exactly that type. An adapter that
                // is not a JsonAdapter throws ClassCastException at this cast.
                config.moshiAdapters.forEach { (c: Class<*>, adapter: Any) ->
                    builder.add(c, adapter as JsonAdapter<*>)
                }

                // Factories are added after the typed adapters, and Moshi tries registrations in
                // the order they were added. These factories therefore rank below the typed
                // adapters, and Moshi's built-in adapters come last.
                config.moshiFactories.forEach { factory ->
                    builder.add(factory)
                }

                // build runs on every get, so each request yields a separate Moshi instance.
                @Suppress("UNCHECKED_CAST")
                builder.build() as T
            }
        }
    }

}
