/*
 * Shared singleton whose getValue reads FastingViewModel.currentValue on each call.
 */
package core.provider

class ProviderHolder {
    companion object {
        val instance: ProviderHolder = ProviderHolder()
    }

    fun getValue(): Int {
        return FastingViewModel.currentValue()
    }
}
