// Stand-in: epoxy-compose's composableInterop (the artifact is not served by Maven Central); a model that shows a composable in a ComposeView.
package com.airbnb.epoxy

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** Adds a model with [id] whose view renders [composeFunction]; [keys] decide when it is rebound. */
fun EpoxyController.composableInterop(
    id: String,
    vararg keys: Any,
    composeFunction: @Composable () -> Unit
) {
    add(ComposeEpoxyModel(*keys, composeFunction = composeFunction).id(id))
}

class ComposeEpoxyModel(
    vararg val keys: Any,
    private val composeFunction: @Composable () -> Unit
) : EpoxyModelWithView<ComposeView>() {

    override fun buildView(parent: ViewGroup): ComposeView = ComposeView(parent.context)

    override fun bind(view: ComposeView) {
        super.bind(view)
        view.setContent(composeFunction)
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is ComposeEpoxyModel && super.equals(other) && keys.contentEquals(other.keys))

    override fun hashCode(): Int = 31 * super.hashCode() + keys.contentHashCode()
}
