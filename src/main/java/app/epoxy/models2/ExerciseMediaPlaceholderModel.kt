/*
 * Shows a fixed media placeholder layout; the model has no attributes and does not override bind,
 * so every instance looks the same.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.ContentDividerBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ExerciseMediaPlaceholderModel : EpoxyModelWithHolder<ExerciseMediaPlaceholderModel.ExerciseMediaPlaceholderHolder>() {
    override fun getDefaultLayout(): Int = R.layout.exercise_media_placeholder

    class ExerciseMediaPlaceholderHolder : ViewBindingHolder<ContentDividerBinding>(ContentDividerBinding::bind)
}
