package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

import kotlin.jvm.functions.Function0

/**
 * Supplies the default view model creation extras of the lazily resolved back stack entry.
 */
class ViewModelExtrasProvider(
    private val navBackStackEntry: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    /**
     * Uses the back stack entry's extras so the view model is created with that entry's arguments
     * and saved state, matching its store.
     */
    override operator fun invoke(): CreationExtras {
        return navBackStackEntry.value.defaultViewModelCreationExtras
    }
}
