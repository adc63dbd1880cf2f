package app.galdara

import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

class ViewClickListener2(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            // Type 0 expects an GaldaRaFragment; any other type passes target on as a
            // SearchView.
            0 -> (target as GaldaRaFragment).onBackRequested()
            else -> error("Material lambda: the served SDK keeps it (SearchView.j, private)")
        }
    }
}
