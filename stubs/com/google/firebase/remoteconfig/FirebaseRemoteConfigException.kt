// Stand-in: Firebase Remote Config (not served by Maven Central): its exception types.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

open class FirebaseRemoteConfigException(message: String) : FirebaseException(message)

class FirebaseRemoteConfigClientException(message: String) : FirebaseRemoteConfigException(message)
