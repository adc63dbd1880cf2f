package learn.dao

import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.veltelio.uniwell.presentation.course.rate.fragment.LessonRateDialog
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeOptionsBottomSheet
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import course.rate.viewmodel.onContinueClickCoroutine
import kotlinx.coroutines.launch
import dao.WeightChartDaoImpl
import entity.PeriodGroup

/**
 * Dispatches on selector to one of several unrelated callbacks; target must be of the type its
 * branch casts to, or invoke throws ClassCastException.
 */
internal class LearnDaoLambda(private val target: Any, private val selector: Int) : Function1<Any, Any?> {
  override fun invoke(p1: Any): Any? {
    return when (selector) {
      1 -> {
        // Was WelcomeLoginFragment's login tap: log WelcomeLoginClick, then navigate to the login screen.
        error("LearnDaoLambda kind 1: WelcomeLoginFragment (unsettled welcome login screen) is not in this program")
      }
      2 -> {
        // Here p1 must be an open connection; the statement is closed by use after all rows are
        // read.
        val connection = p1 as SQLiteConnection
        val weightChartDao = target as WeightChartDaoImpl
        connection.prepare("SELECT * FROM weight_chart_data").use {
          // Column indexes are looked up once, before stepping, and a missing column throws
          // instead of reading wrong data.
          val columnIndexOf = getColumnIndexOrThrow(it, "id")
          val columnIndexOf2 = getColumnIndexOrThrow(it, "date")
          val columnIndexOf3 = getColumnIndexOrThrow(it, "weight_amount")
          val columnIndexOf4 = getColumnIndexOrThrow(it, "weight_amount_type")
          // A stored value of 0 means no weight lost; any other number reads as true.
          val columnIndexOf5 = getColumnIndexOrThrow(it, "previousPeriod")
          val columnIndexOf6 = getColumnIndexOrThrow(it, "period")

          val list = buildList<PeriodGroup> {
            while (it.step()) {
              this.add(element = PeriodGroup(
                  periodGroupId = it.getLong(columnIndexOf).toInt(),
                  dateRange = it.getText(columnIndexOf2),
                  avgWeight = it.getDouble(columnIndexOf3).toFloat(),
                  unit = weightChartDao.parseUnit(text = it.getText(columnIndexOf4)),
                  hasWeightLost = it.getLong(columnIndexOf5).toInt() != 0,
                  period = weightChartDao.parseWeightPeriod(value = it.getText(columnIndexOf6))
              ))
            }
          }
          list
        }
      }

      // kotlinx.serialization's own lambda, merged here by the optimizer; the served library keeps its copy.
      3 -> error("kotlinx.serialization lambda: the served library keeps it (ObjectSerializer.descriptor_delegate\$lambda\$1\$lambda\$0, private)")

      // The argument p1 is ignored; only the listener is called.
      4 -> {
        (target as () -> Unit).invoke()
        Unit
      }
      5 -> {
        (target as RecipeOptionsBottomSheet).alertType = RecipeAlertType.DeleteIngredient
        (target as RecipeOptionsBottomSheet).dismiss()
        Unit
      }

      6 -> {
        // CookingModeFragment's rating close tap: the stars are shown and the action row is
        // hidden, as the dialog's action button does (MultiActionClickListener 4).
        with((target as CookingModeFragment).binding.starRating) {
          starGroup.visibility = View.VISIBLE
          actionLayout.root.visibility = View.GONE
        }
      }

      7 -> {
        val viewModel = (target as LessonRateDialog).viewModel
        // Comments longer than 300 characters are not submitted
        if (viewModel.comment.value.length <= 300) {
          viewModel.viewModelScope.launch { onContinueClickCoroutine(viewModel) }
        }
        Unit
      }
      // Coil's own lambda, merged here by the optimizer: DiskLruCache's journal writer marks
      // hasJournalErrors (private) on a write fault; the served library keeps its copy.
      8 -> error("coil3 lambda: the served library keeps it (DiskLruCache.newJournalWriter\$lambda\$4, private)")
      // The chat SDK's push-conversation comparison, which the SDK runs on its own (internal) push
      // types; outside the SDK it is a no-op.
      9 -> {
        Unit
      }

      else -> {
        // Was PaywallFragment's subscription-terms link: track LinkEvent(SUBSCRIPTION_TERMS, PAYWALL) before
        // opening the localized terms page (strings 2132017670 / 2132019663) in a custom tab.
        error("LearnDaoLambda kind else: PaywallFragment (unsettled paywall screen) is not in this program")
      }
    }
  }
}
