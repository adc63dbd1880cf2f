/*
 * Epoxy model that binds straight onto a TextView, with no holder, and sets its text from a string
 * resource id.
 */
package app.course.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class TextResourceModel : EpoxyModel<TextView>() {

    @EpoxyAttribute
    @JvmField
    var textResId: Int? = null

    override fun bind(view: TextView) {
        view.let { textView ->
            textResId?.let { id ->
                textView.setText(id)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_course_text
}
