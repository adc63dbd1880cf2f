package app.rive.input

/**
 * Closed set of named state machine input values, either boolean or numeric.
 */
sealed class StateMachineInput() {

    data class BooleanInput(val name: String, val value: Boolean) : StateMachineInput()

    data class NumberInput(val name: String, val value: Float) : StateMachineInput()

}
