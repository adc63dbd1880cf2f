package app.rive.input

import androidx.compose.runtime.mutableStateOf
import app.rive.runtime.kotlin.core.Fit

/**
 * Represents configuration for the rive view
 *
 * @property artboardName name of the artboard to use
 * @property artboardIndex index of the artboard to use
 * @property listenedEventNames list of rive event names to listen to
 * @property texts set of text runs
 * @property inputs set of inputs
 * @property fit rive Fit option
 */
class RiveViewConfig(
    val artboardIndex: Int,
    val listenedEventNames: List<String>,
    val fit: Fit = Fit.CONTAIN,
    artboardName: String? = null,
    texts: List<TextRun> = emptyList(),
    inputs: List<StateMachineInput> = emptyList()
) {
    /**
     * Wrapped in Compose state so that replacing the value recomposes readers; artboardIndex,
     * listenedEventNames and fit stay fixed after construction.
     */
    val artboardName = mutableStateOf(artboardName)
    val texts = mutableStateOf(texts)
    val inputs = mutableStateOf(inputs)
}
