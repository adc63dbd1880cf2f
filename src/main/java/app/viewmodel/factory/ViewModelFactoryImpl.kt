package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * ViewModel factory backed by a map of view model classes to their providers.
 *
 * The first registered class that is assignable to the requested class is used.
 *
 * @property creators Map of ViewModel classes to the providers that create them
 */
class ViewModelFactoryImpl(
    private val creators : Map<Class<out ViewModel>, Provider<@JvmSuppressWildcards ViewModel>>,
) : ViewModelFactory {
    /**
     * Creates a ViewModel instance of the requested type.
     *
     * @param modelClass Class of the ViewModel to create
     * @return Instance of the requested ViewModel
     * @throws IllegalArgumentException if no entry in [creators] matches [modelClass]
     * @throws RuntimeException if the provider throws during creation
     */
    override fun <T : ViewModel> create(modelClass : Class<T>) : T {
        // Lookup is a linear scan in the map's iteration order, so when several registered classes
        // are assignable to the requested one, whichever comes first wins. A missing match fails
        // with the class name in the message.
        val viewModelLazy = requireNotNull(creators.asIterable()
            .find { modelClass.isAssignableFrom(it.key) }
            ?.value) { "unknown model class $modelClass" }

        return try {
            // The cast is unchecked: only the assignability test above keeps the returned instance
            // matching T.
            @Suppress("UNCHECKED_CAST")
            viewModelLazy.get() as T
        } catch (e : Exception) {
            // Any provider failure is rethrown wrapped, so callers see RuntimeException with the
            // original as cause.
            throw RuntimeException(e)
        }
    }
}
