/*
 * Checks a single value of type T and returns a ValidationResult.
 */
package validation

interface Validator<T> {
    fun validate(value: T): ValidationResult
}
