package validation

class MaxLengthValidator<T : CharSequence> : Validator<T> {
    // Maximum allowed length; also passed as the argument of the error message
    val inputMaxLength = 300

    override fun validate(value: T): ValidationResult {
        // A length of exactly inputMaxLength (300) is still valid; 301 fails.
        if ((value?.length ?: 0) <= inputMaxLength) {
            return ValidationResult.Valid
        } else {
            // The limit goes out as the only message argument.
            return ValidationResult.Error(listOf(inputMaxLength))
        }
    }
}
