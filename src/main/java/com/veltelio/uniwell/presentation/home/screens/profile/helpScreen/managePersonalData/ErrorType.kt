package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData

/** Why a personal-data request failed, as the manage-personal-data screen tells the cases apart. */
enum class ErrorType {
    LIMIT_EXCEEDED,
    NO_CONNECTION,
    REQUEST_TIMEOUT,
}
