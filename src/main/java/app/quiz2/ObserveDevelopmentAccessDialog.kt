/*
 * Shows a yes/no dialog on the quiz results fragment; each button passes the fragment to its own
 * listener.
 */
package app.quiz2

import androidx.appcompat.app.AlertDialog
import com.veltelio.uniwell.presentation.quiz.fragment.QuizResultsFragment

@Suppress("FunctionName")
internal class ObserveDevelopmentAccessDialog(private val fragment: QuizResultsFragment) {
    fun invoke() {
        // Cannot be dismissed by back press or outside touch, so the user must pick a button.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Development flow only")
            .setMessage("Do you want to have free access?\n(Only for Ukrainian sandbox accounts)")
            .setPositiveButton("Yes", CheckReminderTimesContinuation(fragment))
            .setNegativeButton("No", ObserveRemindersFunction(fragment))
            .setCancelable(false)
            .show()
    }
}
