/*
 * Forwards a course card click to the model's onImageClick, passing the card's image view; a null
 * callback makes the click do nothing.
 */
package app.ui.models

import android.view.View
import app.ui.binding.ShapeableImageBinding

class ImageClickListener(
    val model: CourseEpoxyModelBase,
    val binding: ShapeableImageBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val onImageClick = model.onImageClick ?: return
        onImageClick.invoke(binding.shapeImage)
    }
}
