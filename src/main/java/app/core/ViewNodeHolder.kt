/*
 * Pairs an Android View with its captured ViewNode, which may be null.
 */
package app.core

import android.view.View

class ViewNodeHolder(
    val view: View,
    val node: ViewNode?,
) : ViewNodeHolderContract
