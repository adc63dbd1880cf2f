/*
 * Holds the email sign-up form as an immutable State in a StateFlow, which each field handler
 * replaces with an updated copy. On submit, onSignUpClicked sends a ValidationEvent and stops if
 * no gender is set. Otherwise it saves the form as the sign-up quiz and then signs the email up,
 * sending success to signUpCompleted and any failure to errorEvents. These three outputs are
 * one-shot events read through receiveAsFlow, so each event goes to a single collector. isLoading
 * keeps a second submit out while one runs.
 */
package com.veltelio.uniwell.presentation.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.usecase.EmailSignUpUseCase
import app.auth.usecase.EmailSignUpUseCase.EmailSignUpParams
import app.model5.ApiError
import app.model5.UnitResult
import app.signup.model.SignupQuiz
import app.units2.UnitSystem
import app.util.createEventFlow
import com.veltelio.uniwell.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quiz.SaveQuizResultUseCase

/**
 * The email sign-up form: it keeps the typed body data, saves it as the sign-up quiz and signs the
 * email up.
 */
class SignUpViewModel(
    private val saveQuizResultUseCase: SaveQuizResultUseCase,
    private val emailSignUpUseCase: EmailSignUpUseCase,
) : ViewModel() {

    /** What the form holds; the height is feet plus [currentHeightIn] inches in imperial units. */
    data class State(
        val unitSystem: UnitSystem = UnitSystem.Metric,
        val currentWeight: Double = 0.0,
        val currentHeight: Double = 0.0,
        val currentHeightIn: Double = 0.0,
        val age: Int = 0,
        val targetWeight: Double = 0.0,
        val gender: String? = null,
        val email: String = "",
        val isLoading: Boolean = false,
    )

    /**
     * Sent on every submit that gets past the loading check, carrying false when a gender is set.
     */
    class ValidationEvent(val isGenderMissing: Boolean)

    private val stateFlow = MutableStateFlow(State())
    private val validationChannel = createEventFlow<ValidationEvent>()
    private val errorChannel = createEventFlow<Throwable>()
    private val completedChannel = createEventFlow<Unit>()

    val state: StateFlow<State> = stateFlow.asStateFlow()
    val validationEvents: Flow<ValidationEvent> = validationChannel.receiveAsFlow()
    val errorEvents: Flow<Throwable> = errorChannel.receiveAsFlow()
    val signUpCompleted: Flow<Unit> = completedChannel.receiveAsFlow()

    /** [checkedId] is the radio button's id; -1 (nothing checked) clears the gender. */
    fun onGenderChanged(checkedId: Int) {
        /**
         * Example: R.id.gender_male gives "male"; any other id, -1 included, gives null.
         */
        val gender = when (checkedId) {
            R.id.gender_female -> "female"
            R.id.gender_male -> "male"
            else -> null
        }
        stateFlow.update { it.copy(gender = gender) }
    }

    /** The tabs are metric (0) and imperial (1). */
    fun onMeasureTypeChanged(position: Int) {
        // Any position other than 1 means metric, so out-of-range positions also give Metric.
        stateFlow.update { it.copy(unitSystem = if (position == 1) UnitSystem.Imperial else UnitSystem.Metric) }
    }

    fun onCurrentWeightChanged(value: Double) = stateFlow.update { it.copy(currentWeight = value) }

    fun onCurrentHeightChanged(value: Double) = stateFlow.update { it.copy(currentHeight = value) }

    fun onCurrentHeightInChanged(value: Double) = stateFlow.update { it.copy(currentHeightIn = value) }

    fun onAgeChanged(value: Int) = stateFlow.update { it.copy(age = value) }

    fun onTargetWeightChanged(value: Double) = stateFlow.update { it.copy(targetWeight = value) }

    fun onEmailChanged(value: String) = stateFlow.update { it.copy(email = value) }

    /**
     * A missing gender is reported and nothing is sent; otherwise the form is saved as the sign-up
     * quiz and the email is signed up. A failure of either is sent to [errorEvents].
     */
    fun onSignUpClicked() {
        val form = stateFlow.value
        // A click while a request is running is dropped.
        if (form.isLoading) return
        viewModelScope.launch {
            // Validation is sent before the gender check, so a missing gender still reaches the
            // form.
            validationChannel.send(ValidationEvent(isGenderMissing = form.gender == null))
            // A rejected submit ends here, before isLoading is set, so the form never shows
            // loading for it.
            val gender = form.gender ?: return@launch
            stateFlow.update { it.copy(isLoading = true) }
            try {
                val height = when (form.unitSystem) {
                    UnitSystem.Metric -> form.currentHeight
                    // Imperial height becomes feet with inches as a fraction; for example, 5 ft 6
                    // in gives 5 + 6/12 = 5.5. Metric ignores currentHeightIn.
                    UnitSystem.Imperial -> form.currentHeight + form.currentHeightIn / 12
                }
                // The quiz is saved first. If saving throws, sign-up is not attempted and the
                // exception goes to errorEvents.
                saveQuizResultUseCase(
                    SaveQuizResultUseCase.Params(
                        SignupQuiz(
                            measurementUnit = form.unitSystem,
                            currentWeight = form.currentWeight.toFloat(),
                            targetWeight = form.targetWeight.toFloat(),
                            height = height.toFloat(),
                            age = form.age,
                            diet = null,
                            steps = mapOf("gender" to listOf(gender)),
                        )
                    )
                )
                // A Failed result is wrapped in ApiException, so collectors receive a Throwable
                // just as they do for thrown errors.
                when (val result = emailSignUpUseCase(EmailSignUpParams(form.email, newsletterOptIn = false))) {
                    UnitResult.Success -> completedChannel.send(Unit)
                    is UnitResult.Failed -> errorChannel.send(ApiError.ApiException(result.apiError))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the scope stops the coroutine instead
                // of being reported as a sign-up error.
                throw e
            } catch (e: Throwable) {
                errorChannel.send(e)
            } finally {
                // Runs after success, failure or cancellation alike, so loading is always cleared.
                stateFlow.update { it.copy(isLoading = false) }
            }
        }
    }
}
