/*
 * Holds the fields of an exercise row and copies them into the VAdapterExerciseBinding views when
 * Epoxy binds; ExerciseEpoxyModel adds the setters, checks and cleanup.
 */
package app.exercise.list

import app.di.fragments.ClickActionHandler
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import databinding.VAdapterExerciseBinding
import app.ui2.loadImage
import app.epoxy.ViewBindingHolder

abstract class ExerciseModelBase : EpoxyModelWithHolder<ExerciseModelBase.ExerciseViewHolder>() {

    lateinit var imageUrl: String

    lateinit var title: String

    lateinit var subtitle: String

    @JvmField
    var onClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int =
        R.layout.v_adapter_exercise

    override fun bind(holder: ExerciseViewHolder) {
        holder.binding.apply {
            // A new ClickActionHandler, given this model and 4, is set as the listener on every
            // bind.
            root.setOnClickListener(ClickActionHandler(this@ExerciseModelBase, 4))
            imageView.loadImage(image = imageUrl)
            // Title is written to titleView and subtitle to subtitleView.
            titleView.text = title
            subtitleView.text = subtitle
        }
    }

    class ExerciseViewHolder : ViewBindingHolder<VAdapterExerciseBinding>(VAdapterExerciseBinding::bind)
}
