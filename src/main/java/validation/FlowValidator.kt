package validation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

// Reports the last failing validator's result (or Valid) for each value, then passes the value on
fun <T> Flow<T>.validate(validators: List<Validator<T>>, onResult: (ValidationResult) -> Unit): Flow<T> =
    transform { value ->
        var result: ValidationResult = ValidationResult.Valid
        // Every validator runs; a later Error replaces an earlier one.
        validators.forEach { validator ->
            val validationResult = validator.validate(value)
            if (validationResult is ValidationResult.Error)
                result = validationResult
        }
        // Invoked before emit, so the result is known before downstream sees the value; invalid
        // values still pass through.
        onResult(result)
        emit(value)
    }
