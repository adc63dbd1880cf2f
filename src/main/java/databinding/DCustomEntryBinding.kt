/*
 * Callers inflate the custom entry layout themselves and pass its root to bind. bind resolves
 * every child by id and keeps each one as a field, and getRoot returns that same root. The root is
 * held as a plain View, so bind accepts whatever view sits at the top of the layout without a
 * cast.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CustomTextInputEditText

/**
 * View binding of d_custom_entry: the scrolling form of a hand-made entry (description, calories and
 * the three macro inputs with their layouts), the divider under the top bar, close, log and undo.
 */
class DCustomEntryBinding private constructor(
    private val rootView: View,
    val scrollView: NestedScrollView,
    val divider: View,
    val closeButton: View,
    val fieldList: LinearLayout,
    val descriptionLayout: TextInputLayout,
    val descriptionInput: CustomTextInputEditText,
    val caloriesInputLayout: TextInputLayout,
    val caloriesInput: CustomTextInputEditText,
    val carbsInputLayout: TextInputLayout,
    val carbsInput: CustomTextInputEditText,
    val proteinsInputLayout: TextInputLayout,
    val proteinsInput: CustomTextInputEditText,
    val fatsInputLayout: TextInputLayout,
    val fatsInput: CustomTextInputEditText,
    val textViewSearch: TextView,
    val textViewAdd: TextView,
    val logButton: Button,
    val undoLogButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java call bind as a static method. Each requireViewById throws
         * IllegalArgumentException when no view with that id exists under view, so a missing view
         * fails here rather than as a later null. The type of each result is inferred from the
         * constructor parameter it fills, so a view of a different class fails with
         * ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): DCustomEntryBinding = DCustomEntryBinding(
            view,
            view.requireViewById(R.id.scroll_view),
            view.requireViewById(R.id.divider),
            view.requireViewById(R.id.close_button),
            view.requireViewById(R.id.field_list),
            view.requireViewById(R.id.description_layout),
            view.requireViewById(R.id.description_input),
            view.requireViewById(R.id.calories_input_layout),
            view.requireViewById(R.id.calories_input),
            view.requireViewById(R.id.carbs_input_layout),
            view.requireViewById(R.id.carbs_input),
            view.requireViewById(R.id.proteins_input_layout),
            view.requireViewById(R.id.proteins_input),
            view.requireViewById(R.id.fats_input_layout),
            view.requireViewById(R.id.fats_input),
            view.requireViewById(R.id.text_view_search),
            view.requireViewById(R.id.text_view_add),
            view.requireViewById(R.id.log_button),
            view.requireViewById(R.id.undo_log_button),
        )
    }
}
