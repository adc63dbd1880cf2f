package app.callbacks5

import androidx.room.RoomDatabase
import app.database.dao.AchievementDaoImpl
import app.json.adapters.SlideItemsAdapter
import app.meal.QuariRixDetails
import com.veltelio.uniwell.R
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.HomeFragment
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import ui.attrs.NavigationHelper

/**
 * Dispatches by caseId; target must match the cast of the chosen case.
 */
class ChoiceFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        0 -> (target as ComponentListWithElementsKt).fragmentPattern()
        1 -> (target as RoomDatabase).slideItemsAdapter()
        2 -> (target as AppDatabase_Impl).createAchievementDao()
        3 -> (target as ConversationViewModel).conversationAction()
        4 -> (target as QuariRixDetails).allIngredients()
        else -> (target as HomeFragment).homeNavController()
    }
}

private fun ComponentListWithElementsKt.fragmentPattern(): Regex? {
    // Matching ignores case; a null pattern string gives no Regex instead of failing.
    val value = (fragRegex as Lazy<*>).value as String?
    return if (value != null) Regex(value, RegexOption.IGNORE_CASE) else null
}

/**
 * Returns Room's registered converter instance, null if none is registered.
 */
private fun RoomDatabase.slideItemsAdapter(): SlideItemsAdapter? = getTypeConverter(SlideItemsAdapter::class)

private fun AppDatabase_Impl.createAchievementDao(): AchievementDaoImpl = AchievementDaoImpl(this)

private fun ConversationViewModel.conversationAction() = io.intercom.android.sdk.m5.conversation.ui.a0(this)

/**
 * Essential ingredients come first, then taste ingredients; duplicates are kept.
 */
private fun QuariRixDetails.allIngredients() = essentialsIngredients + tasteIngredients

private fun HomeFragment.homeNavController(): NavController {
    // The home nav host is a child fragment; if it isn't attached yet, requireNotNull throws
    // IllegalArgumentException.
    val fragment = childFragmentManager.findFragmentById(R.id.nav_fragment_home)
    val navController = if (fragment != null) NavigationHelper.findNavController(fragment) else null
    return requireNotNull(navController)
}
