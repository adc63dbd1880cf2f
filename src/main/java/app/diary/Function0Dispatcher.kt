/*
 * Routes one no-argument call by index, casting receiver to the type that index expects. It runs a
 * NextDayAction, fetches a LearnFragment's SearchManager, builds a lazy value, creates a
 * ConversationDaoImpl, reads a view-model factory or dismisses a ReviewDialog; unknown indexes
 * return Unit.
 */
package app.diary

import android.app.SearchManager
import androidx.core.content.ContextCompat
import app.review.dialog.ReviewDialog
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.NextDayAction
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSearchIngredientController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import conversation2.ConversationDaoImpl

internal class Function0Dispatcher(private val `receiver`: Any, private val index: Int) :
    () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> {
      (receiver as NextDayAction).invoke()
      Unit
    }
    1 -> {
      // requireContext throws if the fragment is not attached, so this branch only works while it
      // is.
      val context = (receiver as LearnFragment).requireContext()
      ContextCompat.getSystemService(context, SearchManager::class.java)
    }
    2 -> RecipeSearchIngredientController.createLazyValue(receiver as RecipeSearchIngredientController)
    3 -> ConversationDaoImpl(receiver as AppDatabase_Impl)
    4 -> (receiver as RecipeEditFragment).viewModelFactory
    5 -> {
      (receiver as ReviewDialog).dismiss()
      Unit
    }
    else -> Unit
  }
}
