package app.recipe.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.graphics.CurveParameters
import app.graphics.DoubleTransform
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.util.EnumMap
import kotlin.math.pow

/**
 * One value serves three roles; each method casts it to the type it needs, so only the matching
 * role may be called.
 */
class EnumMapFactory(private val value: Any) : ObjectConstructor<Any>,
    DoubleTransform, OnApplyWindowInsetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = value
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: " + type)
        // EnumMap needs the key enum class, taken from the first type argument; a wildcard or type
        // variable there is rejected.
        val t = type.actualTypeArguments[0]
        if(t !is Class<*>) throw JsonIOException("Invalid EnumMap type: " + type)
        return EnumMap<Nothing, Any?>(t as Class<Nothing>)
    }

    override fun apply(d: Double): Double {
        val v = (value as CurveParameters).run {
            // Piecewise inverse curve: linear below threshold*slope, otherwise power 1/gamma
            // shifted and scaled. With slope 12.92, threshold 0.04045, d 0.05 gives 0.00387.
            if(d >= threshold * slope) { (((1.0 / gamma).let { d.pow(it) } - offset)) / scale } else d / slope
        }
        return v
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val c = value as RecipeSwapIngredientFragment
        // The status bar height becomes the root's top margin; returning CONSUMED stops children
        // from applying these insets again.
        val paddingBottomSystemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val root = c.binding.value.root
        val mlp = (root.layoutParams as ViewGroup.MarginLayoutParams)
        mlp.topMargin = paddingBottomSystemWindowInsets
        root.layoutParams = mlp
        return WindowInsetsCompat.CONSUMED
    }
}
