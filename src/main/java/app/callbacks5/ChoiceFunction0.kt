/*
 * Dispatches a zero-argument call by caseId to a getter or factory on target, cast to the type
 * that case needs, and returns its result as Any?. Cases 0 and 3 always throw
 * IllegalStateException, and any caseId outside 0 to 4 is treated as the HomeFragment case.
 */
package app.callbacks5

import androidx.room.RoomDatabase
import app.database.dao.AchievementDaoImpl
import app.json.adapters.SlideItemsAdapter
import app.meal.QuariRixDetails
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.HomeFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

class ChoiceFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Navigation's own lambda (NavDeepLink.fragRegex), merged here by the optimizer; the served library keeps its copy.
        0 -> error("Navigation lambda: the served library keeps it (NavDeepLink.fragRegex_delegate lambda, private)")
        1 -> (target as RoomDatabase).slideItemsAdapter()
        2 -> (target as AppDatabase_Impl).createAchievementDao()
        3 -> error("Intercom lambda: the served SDK keeps it (conversation.ui.a0, private)")
        4 -> (target as QuariRixDetails).allIngredients()
        else -> (target as HomeFragment).homeNavController()
    }
}

/**
 * Returns the SlideItemsAdapter converter registered with this database; the return type is
 * nullable.
 */
private fun RoomDatabase.slideItemsAdapter(): SlideItemsAdapter? = getTypeConverter(SlideItemsAdapter::class)

private fun AppDatabase_Impl.createAchievementDao(): AchievementDaoImpl = AchievementDaoImpl(this)

/**
 * Combines the two ingredient collections with plus, essentials first.
 */
private fun QuariRixDetails.allIngredients() = essentialsIngredients + tasteIngredients

private fun HomeFragment.homeNavController(): NavController {
    val fragment = childFragmentManager.findFragmentById(R.id.nav_fragment_home)
    val navController = if (fragment != null) NavHostFragment.findNavController(fragment) else null
    // When the nav_fragment_home child is missing, requireNotNull throws IllegalArgumentException
    // instead of returning null.
    return requireNotNull(navController)
}
