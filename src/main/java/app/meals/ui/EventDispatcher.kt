/*
 * Bundles several unrelated no-argument callbacks into one function object: kind chooses the case,
 * and target is cast to the type that case expects. Each case either performs an action and
 * returns Unit, or returns something built from the target, such as a system service, a dependency
 * component, a DAO or an array of views. A target of the wrong type surfaces as ClassCastException
 * only at invocation.
 */
package app.meals.ui

import android.app.SearchManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import time.DaggerAppComponent
import app.di4.AppModuleHolder
import recipe.viewmodel.LogMealActionRunner
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.common.dialog.RateDishesBottomSheet
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.SearchFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import learn.dao.ArticlesDao_Impl

// Groups small lambdas; [kind] selects which one runs against [target].
class EventDispatcher(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind 8 and any unmatched value, negative ones included, land in the else branch and
        // check for updates.
        return when (kind) {
            0 -> {
                (target as LogMealActionRunner).invoke()
                Unit
            }
            1 -> {
                val context = (target as SearchFragment).requireContext()
                // This yields null when the context has no SearchManager, so callers get a
                // nullable result.
                ContextCompat.getSystemService(context, SearchManager::class.java)
            }
            2 -> {
                val app = target as App
                // Each call builds a separate component, so two invocations give two independent
                // graphs.
                DaggerAppComponent.builder().appModule(AppModuleHolder(app)).build()
            }
            3 -> ArticlesDao_Impl(target as AppDatabase_Impl)
            4 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            5 -> {
                (target as ProfileFragment).findNavController().navigate(ActionOnlyNavDirections(2131362005))
                Unit
            }
            // Intercom's own lambda (AppIdentityInjector.a), merged here by the optimizer; the served SDK keeps its copy.
            6 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.a, private)")
            7 -> {
                val sheet = target as RateDishesBottomSheet
                // The stars are returned in order, so index i holds star i + 1, and a rating of 3
                // maps to indices 0 to 2.
                arrayOf<ImageView>(
                    sheet.binding.star1,
                    sheet.binding.star2,
                    sheet.binding.star3,
                    sheet.binding.star4,
                    sheet.binding.star5,
                )
            }
            else -> {
                (target as HomeActivity).updateManager.checkForUpdates()
                Unit
            }
        }
    }
}
