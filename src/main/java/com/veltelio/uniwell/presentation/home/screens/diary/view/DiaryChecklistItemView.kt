/*
 * A ConstraintLayout that, once inflation finishes, checks that all eleven checklist part views
 * are present inside it. It throws as soon as one is absent, naming the missing resource. It keeps
 * no state and adds nothing beyond this check.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.veltelio.uniwell.R

class DiaryChecklistItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Runs after the XML children are attached, so the lookups below can find them; super is
     * called first so the base handling completes before the check.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Every child the layout requires must be present after inflation
        val requiredIds = intArrayOf(
            R.id.diary_checklist_part_1,
            R.id.diary_checklist_part_2,
            R.id.diary_checklist_part_3,
            R.id.diary_checklist_part_4,
            R.id.diary_checklist_part_5,
            R.id.diary_checklist_part_6,
            R.id.diary_checklist_part_7,
            R.id.diary_checklist_part_8,
            R.id.diary_checklist_part_9,
            R.id.diary_checklist_part_10,
            R.id.diary_checklist_part_11,
        )
        for (id in requiredIds) {
            val child: View? = ViewBindings.findChildViewById(this, id)
            if (child == null) {
                // Turns the numeric id into its full resource name for the message; only the first
                // missing id in list order is reported.
                val resourceName = resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
