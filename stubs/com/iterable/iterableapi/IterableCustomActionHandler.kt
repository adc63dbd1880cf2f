// Stand-in: Iterable Android SDK (not served by Maven Central): the app's handler of custom actions.
package com.iterable.iterableapi

interface IterableCustomActionHandler {
    fun handleIterableCustomAction(action: IterableAction, actionContext: IterableActionContext): Boolean
}
