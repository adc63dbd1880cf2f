package validation

import com.veltelio.uniwell.R

sealed class ValidationResult {
    object Valid : ValidationResult()
    /**
     * errorMessageElements fill the placeholders of the pattern in order.
     */
    class Error(val errorMessageElements: List<Any>) : ValidationResult() {
        // String resource of the error message pattern
        val errorResId: Int? = R.string.validation_error_pattern
    }
}
