/*
 * Packs three callbacks into one two-argument function chosen by kind: 0 passes a Float to the
 * owner's value callback, 1 handles a dialog result for RecipeFragment, and any other kind
 * launches a delayed dismiss in HomeFragment's lifecycle scope.
 */
package slider

import app.recipe.ui.DialogTypeCompat
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeSource
import java.io.Serializable
import kotlinx.coroutines.launch
import app.home.DelayedDismissAction

class SliderEventLambda(val owner: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Arguments and owner are cast without checks, so a mismatch with kind throws
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = owner as (Float) -> Unit
            onValueChange(p0 as Float)
            Unit
        }

        1 -> {
            val key = p0 as String
            val bundle = p1 as Bundle
            val fragment = owner as RecipeFragment
            if (key == "com.veltelio.uniwell.recipe.options.dialog.closed") {
                // On API 33 and above the type comes from the compat helper, and a null there
                // throws. Older versions read it with the deprecated getSerializable.
                val serializable: Serializable = if (Build.VERSION.SDK_INT >= 33) {
                    DialogTypeCompat.getDialogType(bundle)!!
                } else {
                    bundle.getSerializable("com.veltelio.uniwell.recipe.options.dialog.type") as RecipeAlertType
                }
                val type = serializable as? RecipeAlertType
                if (type != null) {
                    fragment.viewModel.onAlertSelected(
                        type,
                        RecipeSource.Ingredient,
                        bundle.getString("com.veltelio.uniwell.recipe.options.dialog.ingredient.id") ?: "",
                    )
                }
            }
            Unit
        }

        else -> {
            val fragment = owner as HomeFragment
            fragment.lifecycleScope.launch(block = DelayedDismissAction(fragment, null))
            Unit
        }
    }
}
