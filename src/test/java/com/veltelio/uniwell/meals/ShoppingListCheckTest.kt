package com.veltelio.uniwell.meals

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.IngredientDetailsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An ingredient checked off on the shopping list stays checked when the list is opened again, and the list is
 * shared as text through the system's share sheet, each item with its amount as the list shows it; the ingredient's
 * picture opens its details, which close onto the list.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListCheckTest {

    @Test
    fun aCheckedIngredientStaysCheckedAndTheListIsShared() {
        val plan = MealsWalk.signedInPlan()
        val home = plan.requireActivity()
        MealsWalk.switch(plan, "Shopping list")
        Walk.pass(2)
        val box = Walk.find(plan.binding.recyclerView, "checkBox") as CheckBox
        val name = row(box).findViewById<TextView>(R.id.badgeText)!!.text.toString()
        val amount = row(box).findViewById<TextView>(R.id.titleText)!!.text.toString()
        assertTrue(name in MealsWalk.ingredients)
        assertTrue(amount.isNotBlank())
        box.performClick()
        Walk.pass(2)

        plan.binding.mealPlanChip.performClick()
        Walk.pass(2)
        plan.binding.shoppingListChip.performClick()
        Walk.pass(3)
        val again = row(MealsWalk.scrollTo(plan.binding.recyclerView, name)).findViewById<CheckBox>(R.id.checkBox)!!
        assertTrue(again.isChecked)

        plan.binding.recyclerView.scrollToPosition(0)
        Walk.pass(1)
        Walk.find(plan.binding.recyclerView, "text")!!.performClick()
        Walk.pass(2)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Each item is shared with its amount as the row shows it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("$name - $amount\n"))

        // The ingredient's picture opens its details, which back closes onto the list.
        row(MealsWalk.scrollTo(plan.binding.recyclerView, name)).findViewById<View>(R.id.imageView)!!.performClick()
        Walk.pass(2)
        val details = Walk.fragments(plan.requireActivity()).filterIsInstance<IngredientDetailsDialog>().single()
        assertTrue(Walk.texts(details.requireView()).toString(), name in Walk.texts(details.requireView()))
        details.requireDialog().onBackPressed()
        Walk.pass(2)
        assertEquals(emptyList<IngredientDetailsDialog>(), Walk.fragments(plan.requireActivity()).filterIsInstance<IngredientDetailsDialog>())
        assertTrue(plan.binding.recyclerView.isShown)
    }

    /** The list row that holds [view]. */
    private fun row(view: View): View =
        generateSequence(view) { it.parent as? View }.first { it.findViewById<View>(R.id.badgeText) != null && it.findViewById<View>(R.id.checkBox) != null }
}
