/*
 * A LinkedHashMap whose lookup and removal methods treat any non-String key as absent instead of
 * consulting the stored entries.
 */
package app.util2

import java.util.LinkedHashMap

class StringKeyMap : LinkedHashMap<Any?, Any?>() {
    override fun containsKey(key: Any?): Boolean =
        @Suppress("USELESS_CAST")
        key is String && super.containsKey(key as String)

    /**
     * Only null or String values are searched; any other value reports false.
     */
    override fun containsValue(value: Any?): Boolean =
        if (value == null || value is String) super.containsValue(value as String?) else false

    override fun get(key: Any?): Any? =
        @Suppress("USELESS_CAST")
        if (key is String) super.get(key as String) else null

    /**
     * A non-String key returns the given default unchanged.
     */
    override fun getOrDefault(key: Any?, defaultValue: Any?): Any? =
        @Suppress("USELESS_CAST")
        if (key is String) super.getOrDefault(key as String, defaultValue as String?) else defaultValue

    override fun remove(key: Any?): Any? =
        @Suppress("USELESS_CAST")
        if (key is String) super.remove(key as String) else null

    /**
     * Removes only when the key is a String and the value is null or a String.
     */
    override fun remove(key: Any?, value: Any?): Boolean =
        @Suppress("USELESS_CAST")
        key is String && (value == null || value is String) && super.remove(key as String, value as String?)
}
