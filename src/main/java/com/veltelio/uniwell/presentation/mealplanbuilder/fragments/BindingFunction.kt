/*
 * Binds an already inflated ingredients search layout to FIngredientsSearchBinding by looking up
 * seven required child views by id in a fixed order. Each lookup runs only if the previous one
 * found its view. id is moved forward before each step, so a failure reports the first absent
 * view. The object is handed to the fragment's view binding delegate as the function that turns
 * its root view into the binding.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.fragments

import androidx.viewbinding.ViewBindings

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

object BindingFunction : FunctionReferenceImpl(1, FIngredientsSearchBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/veltelio/uniwell/databinding/FIngredientsSearchBinding;", 0), Function1<View, FIngredientsSearchBinding> {

    /**
     * The root view itself must be a ConstraintLayout; otherwise the cast at construction throws
     * ClassCastException, while absent children end in the exception below.
     */
    override fun invoke(view: View): FIngredientsSearchBinding {
        // Id of the view that is checked last, reported when it is missing
        var id = R.id.addIngredients
        val addIngredients = ViewBindings.findChildViewById<View>(view, R.id.addIngredients) as BottomButtonContainer?
        if (addIngredients != null) {
            id = R.id.errorText
            val errorText = ViewBindings.findChildViewById<View>(view, R.id.errorText) as TextView?
            if (errorText != null) {
                id = R.id.ingredients
                val ingredients = ViewBindings.findChildViewById<View>(view, R.id.ingredients) as EpoxyRecyclerView?
                if (ingredients != null) {
                    id = R.id.ingredientsCategories
                    val ingredientsCategories = ViewBindings.findChildViewById<View>(view, R.id.ingredientsCategories) as EpoxyRecyclerView?
                    if (ingredientsCategories != null) {
                        id = R.id.search_view
                        val searchView = ViewBindings.findChildViewById<View>(view, R.id.search_view) as SearchView?
                        if (searchView != null) {
                            id = R.id.separator
                            val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                            if (separator != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                if (toolbar != null) {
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
        // Turns the numeric id of the first absent view into its resource name, so the message
        // names that view; for example, when addIngredients is found but errorText is not, the
        // name ends in id/errorText.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
