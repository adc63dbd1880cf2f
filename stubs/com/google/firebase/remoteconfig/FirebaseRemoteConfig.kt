// Stand-in: Firebase Remote Config (not served by Maven Central). A local key-value store: fetched
// values become active on activate(); missing keys give the SDK's static defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.MutableSharedFlow

class FirebaseRemoteConfig private constructor() {

    private val active = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    internal val updates = MutableSharedFlow<ConfigUpdate>(extraBufferCapacity = 16)

    /** Values as the server would send them; they take effect on the next activate(). */
    fun setFetchedValues(values: Map<String, String>) {
        fetched.clear()
        fetched.putAll(values)
        updates.tryEmit(ConfigUpdate(values.keys.filter { active[it] != values[it] }.toSet()))
    }

    fun activate(): Task<Boolean> {
        val changed = fetched.isNotEmpty() && fetched != active
        if (changed) {
            active.clear()
            active.putAll(fetched)
        }
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getString(key: String): String = active[key] ?: ""

    fun getBoolean(key: String): Boolean = active[key]?.lowercase() in setOf("true", "1", "yes", "on")

    fun getLong(key: String): Long = active[key]?.toLongOrNull() ?: 0L

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
