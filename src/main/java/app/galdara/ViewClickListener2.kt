package app.galdara

import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.google.android.material.search.SearchView

class ViewClickListener2(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Type 0 expects an GaldaRaFragment; any other type passes target on as a
            // SearchView.
            0 -> (target as GaldaRaFragment).navigateBack()
            else -> SearchView.j(target as SearchView, view)
        }
    }
}
