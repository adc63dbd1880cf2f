/*
 * Empty class whose companion exposes one shared instance as EMPTY.
 */
package app.state2

class StateDefaults {
    companion object {
        val EMPTY= StateDefaults()
    }
}
