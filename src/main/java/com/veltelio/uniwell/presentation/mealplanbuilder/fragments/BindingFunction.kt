package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import Bu.b_2

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer

import databinding.FIngredientsSearchBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds the root view of f_ingredients_search to its binding, failing if any required child view
 * is absent.
 */
object BindingFunction : FunctionReferenceImpl(1, FIngredientsSearchBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/veltelio/uniwell/databinding/FIngredientsSearchBinding;", 0), Function1<View, FIngredientsSearchBinding> {

    /**
     * Views are looked up in a fixed order and id is advanced before each lookup, so on failure it
     * names the first missing view.
     */
    override fun invoke(view: View): FIngredientsSearchBinding {
        // Id of the view that is checked last, reported when it is missing
        var id = R.id.addIngredients
        val addIngredients = b_2.d(R.id.addIngredients, view) as BottomButtonContainer?
        if (addIngredients != null) {
            id = R.id.errorText
            val errorText = b_2.d(R.id.errorText, view) as TextView?
            if (errorText != null) {
                id = R.id.ingredients
                val ingredients = b_2.d(R.id.ingredients, view) as EpoxyRecyclerView?
                if (ingredients != null) {
                    id = R.id.ingredientsCategories
                    val ingredientsCategories = b_2.d(R.id.ingredientsCategories, view) as EpoxyRecyclerView?
                    if (ingredientsCategories != null) {
                        id = R.id.search_view
                        val searchView = b_2.d(R.id.search_view, view) as SearchView?
                        if (searchView != null) {
                            id = R.id.separator
                            val separator = b_2.d(R.id.separator, view)
                            if (separator != null) {
                                id = R.id.toolbar
                                val toolbar = b_2.d(R.id.toolbar, view)
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so the layout root
                                    // must be one.
                                    return FIngredientsSearchBinding(
                                        (view as ConstraintLayout), addIngredients, errorText, ingredients,
                                        ingredientsCategories, searchView, separator, toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId: String = view.resources.getResourceName(id)
        // Reports the resource name, such as the entry for the missing view, to make layout
        // mismatches easy to locate.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
