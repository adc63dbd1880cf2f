/*
 * A dialog click listener that ignores the dialog and the button index and starts the view model's
 * non-paid handling through HandleNonPaidUserContinuation inside viewModelScope.
 */
package app.quiz2

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.quizresults.HandleNonPaidUserContinuation
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import kotlinx.coroutines.launch

/** "No" of the development free-access dialog: the non-paid handling runs without purchases. */
internal class ObserveRemindersFunction(private val fragment: QuizResultsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        // The launched job is kept in actionButtonJob, so the view model still holds it after the
        // dialog closes.
        viewModel.actionButtonJob = viewModel.viewModelScope.launch { HandleNonPaidUserContinuation(viewModel)() }
    }
}
