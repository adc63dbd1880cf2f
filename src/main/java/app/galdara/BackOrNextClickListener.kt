package app.galdara

import Qj.IngredientModel
import android.view.View
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

/**
 * Type 0 expects an GaldaRaFragment, and any other type expects an IngredientModel; a wrong
 * target throws on click.
 */
class BackOrNextClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as GaldaRaFragment).audioPlayerManager.skipBack()
            else -> (target as IngredientModel).onClick?.invoke()
        }
    }
}
