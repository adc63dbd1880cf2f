/*
 * Builds the BMI bar's gradient, running red, yellow, green, yellow, red along the diagonal of the
 * drawable's bounds.
 */
package quiz.results

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import com.veltelio.uniwell.R

internal class GradientShaderFactory(val fragment: BmiResultsFragment, val inverted: Boolean) : ShapeDrawable.ShaderFactory() {
    override fun resize(width: Int, height: Int): Shader {
        // The inverted stops move green from 0.4 to 0.6, and CLAMP paints red outside the first
        // and last stops. Colors come from requireContext(), which throws if the fragment is
        // detached when a resize happens.
        return LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(fragment.requireContext(), R.color.redCaution),
                ContextCompat.getColor(fragment.requireContext(), R.color.yellowCaution),
                ContextCompat.getColor(fragment.requireContext(), R.color.greenCaution),
                ContextCompat.getColor(fragment.requireContext(), R.color.yellowCaution),
                ContextCompat.getColor(fragment.requireContext(), R.color.redCaution),
            ),
            if (inverted) floatArrayOf(0.04f, 0.38f, 0.6f, 0.9f, 0.94f) else floatArrayOf(0.06f, 0.1f, 0.4f, 0.62f, 0.96f),
            Shader.TileMode.CLAMP,
        )
    }
}
