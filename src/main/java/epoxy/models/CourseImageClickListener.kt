/*
 * Routes a click to the model's onImageClick, read at click time, with the course id and bound
 * image view.
 */
package epoxy.models

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterCurrentChallengeBinding

class CourseImageClickListener(
    val model: CurrentChallengeModel,
    val binding: VAdapterCurrentChallengeBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        model.onImageClick?.invoke(model.courseId, binding.imageView)
    }
}
