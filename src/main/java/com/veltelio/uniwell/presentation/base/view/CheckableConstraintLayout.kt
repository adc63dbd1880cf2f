/*
 * Constraint layout that implements Checkable by holding a flag and adding the checked state to
 * its drawable state, so state-list drawables follow it; each change calls refreshDrawableState to
 * rebuild that state.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout

class CheckableConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), Checkable {

    private var checked: Boolean = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        checked = !checked
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the checked state fits when merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }

        return drawableState
    }

    companion object {
        val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
