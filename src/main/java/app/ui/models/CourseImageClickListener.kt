/*
 * Forwards a click to the course model's optional image callback with the model's item id and the
 * bound image view; a null callback does nothing.
 */
package app.ui.models

import android.view.View
import com.veltelio.uniwell.databinding.VAdapterLearnCourseItemBinding

class CourseImageClickListener(
    val courseModel: BaseCourseEpoxyModel,
    val binding: VAdapterLearnCourseItemBinding,
) : View.OnClickListener {

    override fun onClick(view: View) {
        courseModel.onImageClick?.invoke(courseModel.itemId, binding.imageView)
    }
}
