package com.veltelio.uniwell.presentation.home.screens.diary.models

/**
 * Where the consultations paywall was opened from: the diary banner or a deep link.
 */
enum class ConsultationsPaywallScreenSource { Banner, Deeplink }
