/*
 * Runs a no-argument action chosen by switchId on the bound receiver. For 0 it only casts the
 * receiver to RecipeEditViewModel. For any other id it launches ClearCacheContinuation in the
 * AccountViewModel's viewModelScope and returns Unit at once, without waiting.
 */
package app.recipe.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import recipe.viewmodel.RecipeEditViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import profile.viewmodel.AccountViewModel
import profile.viewmodel.ClearCacheContinuation

class RecipeFunction0(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        when (this.switchId) {
            0 -> {
                // The referenced callback has no effect beyond requiring its receiver.
                receiver as RecipeEditViewModel
            }
            else -> {
                val accountViewModel = receiver as AccountViewModel
                // The launched job is cancelled if the view model is cleared before it finishes.
                accountViewModel.viewModelScope.launch(block = ClearCacheContinuation(accountViewModel, null))
            }
        }
        return Unit
    }
}
