/*
 * Closed set of task outcomes, so when expressions over it are exhaustive.
 */
package app.task.state

sealed class TaskState {
    data object InProgress : TaskState()
    data object Failed : TaskState()
    data object Complete : TaskState()
}
