// Stand-in: Amplitude Session Replay for Android (not served by Maven Central): what a replay masks.
package com.amplitude.android.sessionreplay.config

class PrivacyConfig(val maskLevel: MaskLevel = MaskLevel.MEDIUM)
