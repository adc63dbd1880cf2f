package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.jvm.functions.Function0

/**
 * Supplies the view model store of the lazily resolved back stack entry.
 */
class ViewModelStoreProvider(
    private val navBackStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    /**
     * Reading the lazy here defers back stack lookup until the view model is first requested.
     */
    override operator fun invoke(): ViewModelStore {
        return navBackStackEntry.value.viewModelStore
    }
}
