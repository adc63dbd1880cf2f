package app.ui.insets

import android.view.View
import androidx.core.view.updatePadding

/** Keeps a bottom bar's content above the navigation bar: the inset becomes its bottom padding. */
fun View.applyBottomInset(bottomInset: Int) {
    updatePadding(bottom = bottomInset)
}
