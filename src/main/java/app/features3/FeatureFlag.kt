/*
 * Lists feature flags, each paired with its own string key.
 */
package app.features3

enum class FeatureFlag(val key: String) {
    UmAchievements("achievements_new_android"),
    LearnTabRemoval("um_learn_tab_removal_android"),
    HelpReorganization("um_help_reorganization_android"),
}
