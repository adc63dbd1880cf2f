/*
 * Holds one ViewModelProvider.Factory, built once when the object initializes. Its single
 * initializer, for HostViewModel, is MappingFunction with kind 0, cast to the receiver-function
 * type the builder expects.
 */
package app.callbacks5

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

object DiModule {
    @JvmField
    val factory: ViewModelProvider.Factory

    init {
        val builder = InitializerViewModelFactoryBuilder()
        val initializer = MappingFunction(0)
        @Suppress("UNCHECKED_CAST")
        builder.addInitializer(HostViewModel::class, initializer as CreationExtras.() -> HostViewModel)
        factory = builder.build()
    }
}
