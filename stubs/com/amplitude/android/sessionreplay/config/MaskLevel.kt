// Stand-in: Amplitude Session Replay for Android (not served by Maven Central): masking strength.
package com.amplitude.android.sessionreplay.config

enum class MaskLevel { LIGHT, MEDIUM, CONSERVATIVE }
