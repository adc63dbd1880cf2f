/*
 * Fragment base that passes its layout id, 0 by default, and false to its parent, adding a
 * settable nullable quiz result.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import app.bodymetrics.QuizResult

abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0,
) : app.dialog.BaseFragment(contentLayoutId, false) {

    var config: QuizResult? = null
}
