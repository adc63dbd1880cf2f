package app.view.inflate

import java.lang.reflect.Field

internal object FieldUtils {
    /**
     * Set a field via reflection.
     *
     * @param field
     * - the java.lang.reflect.Field instance
     * @param instance
     * - the object, where the field should be set into
     * @param value
     * - the value to set
     */
    @JvmStatic
    fun setField(field: Field, instance: Any, value: Any?) {
        // Only IllegalAccessException is swallowed. A value of the wrong type still throws
        // IllegalArgumentException.
        try {
            field[instance] = value
        } catch (e: IllegalAccessException) {
            // access failures are ignored
        }
    }
}
