/*
 * Fills three unrelated callback roles, each reading the single value field as a different type.
 * It is a Gson constructor that builds an empty EnumMap from a parameterized type, an inverse
 * transfer curve over RGB color space parameters, and an insets listener for a swap-ingredient
 * fragment. In the wrong role, construct throws JsonIOException and the other two throw
 * ClassCastException.
 */
package app.recipe.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.graphics.ColorSpace
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.util.EnumMap
import java.util.function.DoubleUnaryOperator
import kotlin.math.pow

class EnumMapFactory(private val value: Any) : ObjectConstructor<Any>,
    DoubleUnaryOperator, OnApplyWindowInsetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = value
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: " + type)
        // The first type argument is the key type, for example Color for EnumMap<Color, Int>. A
        // generic or wildcard key is not a Class, so it is rejected.
        val t = type.actualTypeArguments[0]
        if(t !is Class<*>) throw JsonIOException("Invalid EnumMap type: " + type)
        return EnumMap<Nothing, Any?>(t as Class<Nothing>)
    }

    override fun applyAsDouble(x: Double): Double {
        val v = (value as ColorSpace.Rgb.TransferParameters).run {
            // Piecewise inverse curve: linear below d*c, otherwise power 1/g shifted by b and
            // scaled by a. With c 12.92, d 0.04045, x 0.05 gives 0.00387.
            if(x >= d * c) { (((1.0 / g).let { x.pow(it) } - b)) / a } else x / c
        }
        return v
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val c = value as RecipeSwapIngredientFragment
        // Only the status bar's top inset is used, and it becomes the root's top margin. Returning
        // CONSUMED stops these insets from being passed further down.
        val paddingBottomSystemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val root = c.binding.root
        val mlp = (root.layoutParams as ViewGroup.MarginLayoutParams)
        mlp.topMargin = paddingBottomSystemWindowInsets
        root.layoutParams = mlp
        return WindowInsetsCompat.CONSUMED
    }
}
