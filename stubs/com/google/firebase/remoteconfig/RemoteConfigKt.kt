// Stand-in: Firebase Remote Config KTX (not served by Maven Central): the real-time updates flow.
package com.google.firebase.remoteconfig

import kotlinx.coroutines.flow.Flow

val FirebaseRemoteConfig.configUpdates: Flow<ConfigUpdate>
    get() = updates
