package profile

/**
 * GoalsNone is the state with no goals at all, as opposed to a loaded list.
 */
sealed class GoalsState {
    class GoalsLoaded(val goals: ArrayList<ListItem>) : GoalsState()
    object GoalsNone : GoalsState()
}
