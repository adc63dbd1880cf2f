package validation

class MaxLengthValidator<T : CharSequence> : Validator<T> {
    // Maximum allowed length; also passed as the argument of the error message
    override fun validate(value: T): ValidationResult {
        // A length of exactly 300 is still valid; 301 fails.
        if ((value?.length ?: 0) <= 300) {
            return ValidationResult.Valid
        } else {
            // The limit goes out as the only message argument.
            return ValidationResult.Error(listOf(300))
        }
    }
}
