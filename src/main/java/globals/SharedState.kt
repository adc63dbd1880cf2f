package globals

import app.shared.SharedBinding

/**
 * Process-wide mutable holder; it stays null until something assigns it, so readers must handle
 * null.
 */
object SharedState {
    var instance: SharedBinding? = null
}
