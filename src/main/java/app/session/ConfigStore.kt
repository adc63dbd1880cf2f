/*
 * Stores an override config string and resolves or checks configuration against an activity map.
 */
package app.session

import intercom.model.IntercomPush

interface ConfigStore {
    fun setOverride(config: String)
    fun resolveConfig(activity: Map<String, String>): IntercomPush
    fun isEnabledFor(activity: Map<String, String>): Boolean
}
