package config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.configUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

class FirebaseConfigSource(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ConfigRemoteSource {

    /**
     * A fresh Firebase flow is returned on each read, so every collector starts its own update
     * listener.
     */
    override val observeConfig: Flow<ConfigUpdate>
        get() = firebaseRemoteConfig.configUpdates

    /**
     * Suspends until the Firebase fetch task finishes; a failed fetch rethrows its exception to
     * the caller.
     */
    override suspend fun fetchAndActivate() {
        firebaseRemoteConfig.fetchAndActivate().await()
    }

    /**
     * Activation applies values already fetched, so updates delivered by observeConfig take effect
     * only after this call.
     */
    override suspend fun activate() {
        firebaseRemoteConfig.activate().await()
    }

    /**
     * Gets the value for the given parameter as a boolean.
     * <p>
     * Returns default value ({@code false}) if there is no Firebase Remote Config value
     * associated with {@code key}, or if the value cannot be parsed as a boolean.
     */
    override fun getBoolean(key: String): Boolean {
        return firebaseRemoteConfig.getBoolean(key)
    }

    /**
     * Gets the value for the given parameter as a long.
     * <p>
     * Returns default value ({@code 0}) if there is no Firebase Remote Config value associated with
     * {@code key}, or if the value cannot be parsed as an long.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter.
     */
    override fun getLong(key: String): Long {
        return firebaseRemoteConfig.getLong(key)
    }

    /**
     * Gets the value for the given parameter as a String.
     *
     * @param key The name of the parameter.
     * @return The value of the parameter.
     */
    override fun getString(key: String): String {
        return firebaseRemoteConfig.getString(key)
    }
}
