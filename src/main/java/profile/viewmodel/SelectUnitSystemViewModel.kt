package profile.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import app.util.createEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.units2.UnitSystem
import units.UnitSystemManager
import app.injection.presenter.SetUnitSystemUseCase

public class SelectUnitSystemViewModel(private val unitSystemManager: UnitSystemManager, private val setUnitSystemUseCase: SetUnitSystemUseCase, private val analytics: Analytics) : ViewModel() {
    private val unitSystemState: MutableStateFlow<Pair<List<UnitSystem>, UnitSystem>?> = MutableStateFlow(value = null)
    private val errorChannel = createEventFlow<Boolean>()

    public final val errorFlow : Flow<Boolean> = errorChannel.receiveAsFlow()
    public final val unitSystemFlow : StateFlow<Pair<List<UnitSystem>, UnitSystem>?> = unitSystemState.asStateFlow()

    private var selectedUnitSystem: UnitSystem? = null

    init{
        val unitSystems = UnitSystem.values().toList()
        val currentUnitSystem = unitSystemManager.unitSystem
        // The state starts null, so this always sets it; observers see null only before init runs.
        unitSystemState.compareAndSet(null, Pair(unitSystems, currentUnitSystem))
    }

    /** Sends the last chosen unit system again after a failed save. */
    fun onRetry() {
        selectedUnitSystem?.let(::setUnit)
    }

    fun setUnit(unitSystem: UnitSystem){
        // Clear any error shown for a previous attempt
        viewModelScope.launch {
            errorChannel.send(false)
        }
        // Choosing the unit system already in effect sends no request and no analytics event, but
        // the error is still cleared.
        if (unitSystem == unitSystemManager.unitSystem) return

        selectedUnitSystem = unitSystem

        viewModelScope.launch {
            // The profile saved with the answer, and what is shown from it, is made in the chosen unit system; a failed
            // save goes back to the previous one, so that a retry sends it again.
            val previousUnitSystem = unitSystemManager.unitSystem
            unitSystemManager.setUnitSystem(unitSystem)
            runCatching {
                setUnitSystemUseCase(SetUnitSystemUseCase.Params(unitSystem))
            }.onSuccess {
                // Analytics label for the chosen system, e.g. Imperial is tracked as units =
                // "imperial".
                val units = when (unitSystem) {
                    UnitSystem.Metric -> "metric"
                    UnitSystem.Imperial -> "imperial"
                }
                analytics.track(Event.UnitSystemSelected, mapOf("units" to units))
            }.onFailure {
                unitSystemManager.setUnitSystem(previousUnitSystem)
                ErrorLogger.log(it)
                // Sends true so the screen shows an error; the selection set below is not rolled
                // back.
                errorChannel.send(true)
            }

        }

        // Updated at once, before the request completes, so the screen shows the new choice even
        // if saving later fails.
        unitSystemState.value = Pair(UnitSystem.values().toList(), unitSystem)
    }
}
