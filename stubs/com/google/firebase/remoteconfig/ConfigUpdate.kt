// Stand-in: Firebase Remote Config (not served by Maven Central): the keys a config update changed.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)
