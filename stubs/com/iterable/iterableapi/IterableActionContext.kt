// Stand-in: Iterable Android SDK (not served by Maven Central): an action with where it came from.
package com.iterable.iterableapi

class IterableActionContext(val action: IterableAction, val source: IterableActionSource)

enum class IterableActionSource { PUSH, APP_LINK, IN_APP }
