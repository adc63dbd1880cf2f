/*
 * Returns the same ViewModelFactory instance on every call, namely the one given at construction.
 */
package app.profile.nav

import app.viewmodel.factory.ViewModelFactory

class ViewModelFactorySupplier(
    private val viewModelFactory: ViewModelFactory
) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return viewModelFactory
    }
}
