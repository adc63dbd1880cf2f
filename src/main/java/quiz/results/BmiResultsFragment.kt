/*
 * Shows the quiz forecast screen: it puts the current and target weights into one of two layouts
 * in the graph container, then draws a BMI bar with a gradient and an indicator. Weights arrive as
 * metric values and are converted only for imperial forecasts, but the BMI uses the raw metric
 * values. The bar and the indicator share one progress value, which is final only after it is
 * inverted and clamped.
 */
package quiz.results

import analytics.Analytics
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.View
import app.analytics.events2.SignUpQuizResultsForecastEvent
import app.bodymetrics.BodyMassIndex
import app.bodymetrics.QuizResult
import app.core.contract.DataContract
import app.dialog.viewBinding
import app.model5.Amount
import app.units2.UnitSystem
import app.ui.util2.runWhenLaidOut
import app.ui.util2.setThrottledClickListener
import app.ui2.inflateView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.FQuizResultsForecastBinding
import com.veltelio.uniwell.databinding.GroupText2Binding
import com.veltelio.uniwell.databinding.GroupTextBinding
import app.amounts.UnitFormatter
import java.util.Locale
import app.dialog.BaseFragment
import units.UnitSystemManager

internal class BmiResultsFragment(
    private val unitFormatter: UnitFormatter,
    private val unitSystemManager: UnitSystemManager,
    private val analytics: Analytics,
    private val configProvider: DataContract,
) : BaseFragment(R.layout.f_quiz_results_forecast) {

    private val binding by viewBinding(FQuizResultsForecastBinding::bind)

    /**
     * This is null for any other result type, and onViewCreated then leaves the layout unfilled.
     */
    private val forecastProvider get() = result as? QuizResult.ForecastStep

    override fun onResume() {
        super.onResume()
        // The event is tracked on every resume, so returning to this screen logs it again.
        analytics.track(SignUpQuizResultsForecastEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val forecastProvider = forecastProvider ?: return
        val forecast = forecastProvider.forecastInfo
        // The value is built as metric and converted only for imperial forecasts; the comparisons
        // and the BMI still use the raw firstValue.
        val currentWeight = Amount(forecast.firstValue, Amount.AmountUnit.Weight, UnitSystem.Metric).run {
            if (forecast.unitSystem == UnitSystem.Imperial) {
                unitSystemManager.convert(this, UnitSystem.Imperial)
            } else this
        }

        val targetWeight = Amount(forecast.secondValue, Amount.AmountUnit.Weight, UnitSystem.Metric).run {
            if (forecast.unitSystem == UnitSystem.Imperial) {
                unitSystemManager.convert(this, UnitSystem.Imperial)
            } else this
        }
        // This is true when the second value is below the first, the same case as the else branch
        // below; it flips the progress and selects the inverted gradient stops.
        val isWeightRising = forecast.secondValue < forecast.firstValue

        // Equal values show group_text with both weight groups hidden, a higher second value shows
        // group_text with start and target labels, and a lower one shows group_text_2.
        when {
            forecast.firstValue == forecast.secondValue -> {
                binding.footerView.text = getString(R.string.quiz_sign_up_quiz_result_your_weight_body)

                val view = binding.graphContainer.inflateView(R.layout.group_text, false)

                GroupTextBinding.bind(view).apply {
                    startWeightGroup.visibility = View.GONE
                    targetWeightGroup.visibility = View.GONE
                }

                binding.graphContainer.addView(view)
            }
            forecast.firstValue < forecast.secondValue -> {
                binding.footerView.text = getString(R.string.quiz_sign_up_quiz_result_your_third_milestone_weight_body)

                val view = binding.graphContainer.inflateView(R.layout.group_text, false)

                GroupTextBinding.bind(view).apply {
                    startWeightView.text = unitFormatter.formatAmount(currentWeight, true).toString()
                    targetWeightView.text = unitFormatter.formatAmount(targetWeight, true).toString()
                }

                binding.graphContainer.addView(view)
            }
            else -> {
                // currentWeight > targetWeight
                binding.footerView.text = getString(R.string.quiz_sign_up_quiz_result_your_first_milestone_weight_body)

                val view = binding.graphContainer.inflateView(R.layout.group_text_2, false)

                GroupText2Binding.bind(view).apply {
                    currentWeightView.text = unitFormatter.formatAmount(currentWeight, true).toString()
                    targetWeightView.text = unitFormatter.formatAmount(targetWeight, true).toString()
                }

                binding.graphContainer.addView(view)
            }
        }

        // With no BMI options in the config, the method returns here: the weight layout is already
        // added, but the bar, the BMI text and the info click are never set.
        val bmi = BodyMassIndex(
            bmiOptions = configProvider.get()?.bmiOptions ?: return,
            currentWeightGrams = forecast.firstValue,
            heightCm = forecast.thirdValue,
        )

        var statusProgress = bmi.bmiProgress

        if (isWeightRising) {
            binding.subtitleView.text = requireContext().getText(R.string.quiz_sign_up_quiz_result_standard)
            binding.titleView.text = requireContext().getText(R.string.quiz_sign_up_quiz_result_status_unhealthy)
            // This mirrors the position on the bar, so a bmiProgress of 30 becomes 70.
            statusProgress = 100 - statusProgress
        }

        // Clamping keeps the bar and the indicator in range: 120 stays 100 when not inverted, and
        // becomes -20 and then 0 when inverted.
        statusProgress = statusProgress.coerceIn(0..100)

        // The shader factory is asked again on each resize, so the gradient always spans the bar's
        // current bounds.
        binding.progressBar.progressDrawable = PaintDrawable().apply {
            shape = RectShape()
            shaderFactory = GradientShaderFactory(this@BmiResultsFragment, isWeightRising)
            setCornerRadius(53f)
        }

        binding.progressBar.progress = statusProgress

        // Places the indicator over the progress position once the bar has its size
        binding.progressBar.runWhenLaidOut {
            // For example, an 800 px bar at progress 70 moves the indicator 560 px.
            binding.bmiIndicatorView.translationX = binding.progressBar.width * statusProgress / 100f
        }

        // The value is shown with one decimal in the device locale, so 23.46 shows as 23.5, or as
        // 23,5 where a comma is the decimal separator.
        binding.valueView.text = requireContext().getString(R.string.quiz_sign_up_quiz_result_bmi_square_standard, "%.1f".format(Locale.getDefault(), bmi.bmi))

        binding.bmiInfoView.setThrottledClickListener {
            forecastProvider.onBmiInfoClick()
        }
    }
}
