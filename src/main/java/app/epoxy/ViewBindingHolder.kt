package app.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * binding is filled by vbFactory in bindView. Reading it earlier throws, because it is lateinit.
 */
abstract class ViewBindingHolder<T : ViewBinding>(
    private val vbFactory: (View) -> T
) : EpoxyHolder() {

    // Stores reference to binding object and allows access to our views
    lateinit var binding: T

    /**
     * Creates the binding of type T from the item view
     */
    override fun bindView(itemView: View) {
        binding = vbFactory(itemView)
    }
}
