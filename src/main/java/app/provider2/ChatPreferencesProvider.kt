/*
 * Two bindings share one Provider class: id 0 opens the one-to-one chat SharedPreferences from the
 * Application, and id 1 returns the binding held by a ComponentHolder. Each constructor fixes its
 * own id, so the stored provider always matches the cast that its branch performs.
 */
package app.provider2

import android.app.Application
import android.content.Context
import app.di4.AppProviderFactory
import binding.Binding
import bound.BoundValue
import dagger.internal.Preconditions
import component.ComponentHolder
import javax.inject.Provider

/**
 * Provides one of several bindings, chosen by [id].
 */
class ChatPreferencesProvider : Provider<Any> {
    @JvmField val id: Int
    @JvmField val provider: Any

    constructor(holder: ComponentHolder) {
        id = 1
        provider = holder
    }

    constructor(module: ProvidersModule, provider: AppProviderFactory) {
        id = 0
        this.provider = provider
    }

    override fun get(): Any = when (id) {
        0 -> {
            val context: Context = (provider as AppProviderFactory).get() as Application
            val sharedPreferences = context.getSharedPreferences("one_to_one_chat_preferences", Context.MODE_PRIVATE)
            Preconditions.checkNotNullFromProvides(sharedPreferences)
            sharedPreferences
        }
        else -> {
            val binding: Binding<BoundValue> = (provider as ComponentHolder).binding
            // A null binding throws here with the given message instead of reaching the consumer.
            Preconditions.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method")
            binding
        }
    }
}
