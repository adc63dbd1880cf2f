/*
 * Wraps a FirebaseRemoteConfig instance so that coroutine callers can use it.
 */
package app.remoteconfig2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfigWrapper(private val android: FirebaseRemoteConfig) {

	/**
	 * Suspends until the fetch-and-activate Task finishes, then returns its Boolean result or
	 * rethrows its failure.
	 */
	suspend fun fetchAndActivate(): Boolean = android.fetchAndActivate().await()
}
