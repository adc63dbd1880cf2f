/*
 * Forwards a tap on a course row to the model's onClick with its courseId and cover view; does
 * nothing when onClick is null.
 */
package app.ui.models

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterLearnTrendingCourseItemBinding

class TrendingCourseClickListener(
    private val model: TrendingCourseModelBase,
    private val binding: VAdapterLearnTrendingCourseItemBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        model.onClick?.invoke(model.courseId, binding.cover)
    }
}
