package app.quiz2

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment
import kotlinx.coroutines.launch

/** "Yes" of the development free-access dialog: the non-paid handling runs with free access on. */
internal class CheckReminderTimesContinuation(private val fragment: QuizResultsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        viewModel.actionButtonJob = viewModel.viewModelScope.launch { viewModel.handleNonPaidUser(true) }
    }
}
