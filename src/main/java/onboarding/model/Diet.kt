/*
 * Diet choices, each carrying a string value equal to its name.
 */
package onboarding.model

enum class Diet(val value: String) {
    MEDITERRANEAN("MEDITERRANEAN"),
    KETO_FRIENDLY("KETO_FRIENDLY")
}
