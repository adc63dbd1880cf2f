// Stand-in: Lokalise Android SDK (not served by Maven Central): why an update failed.
package com.lokalise.sdk.ota

enum class LokaliseOtaUpdateErrorType { UNKNOWN_HOST, TIMEOUT, OTHER }
