/*
 * Resend states; resendEnabled is fixed per subclass, true only for ResendPin.
 */
package app.onboarding

sealed class PinState(val resendEnabled: Boolean) {
    data object ResendPin : PinState(resendEnabled = true)
    class ResendCooldown(val cooldownSeconds: Float) : PinState(resendEnabled = false)
}
