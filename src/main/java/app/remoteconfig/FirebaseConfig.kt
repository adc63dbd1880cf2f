/*
 * Holds the resource id of the bundled XML default remote-config values.
 */
package app.remoteconfig

import com.veltelio.uniwell.R

data class FirebaseConfig(val defaultRemoteConfig: Int = R.xml.default_remote_config)
