package app.viewmodel.factory

import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] type that the app provides for creating its view models.
 */
interface ViewModelFactory : ViewModelProvider.Factory
