/*
 * Shows the benefit summary for an answered quiz. It fills the tinted card, the title, the
 * illustration and the description from the result's resources, and logs the result's own
 * analytics event.
 */
package quiz.results

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.bodymetrics.QuizResult
import app.dialog.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FQuizResultsBenefitBinding
import app.dialog.BaseFragment

internal class QuizBenefitsFragment(private val analytics: Analytics) :
    BaseFragment(R.layout.f_quiz_results_benefit) {

    private val binding by viewBinding(FQuizResultsBenefitBinding::bind)

    override fun onResume() {
        super.onResume()
        // Any other result type skips tracking, and an answered result is logged again on every
        // resume.
        val result = result as? QuizResult.QuizAnswered ?: return
        analytics.track(result.event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an answered result, the layout stays as inflated.
        val result = result as? QuizResult.QuizAnswered ?: return

        binding.apply {
            summaryContainer.backgroundTintList = ContextCompat.getColorStateList(requireContext(), result.backgroundColorRes)
            summaryView.text = getString(result.titleRes)
            summaryImage.setImageResource(result.illustrationResId)

            textView.text = getString(result.description)
        }
    }
}
