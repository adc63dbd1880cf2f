/*
 * Concrete course model that clears the card image on unbind, so a recycled holder drops the
 * previous course's picture.
 */
package app.ui.models

import androidx.annotation.CallSuper
import app.ui2.clearImage
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CourseEpoxyModel : BaseCourseEpoxyModel() {

    @CallSuper
    override fun unbind(holder: BaseCourseEpoxyModel.CourseHolder) {
        holder.binding.imageView.clearImage()
    }
}
