package com.veltelio.security

/**
 * Exposes keys provided by the native "security" library.
 */
class KeyProvider {

    /**
     * Loading in the companion init makes the native library available before any external call on
     * this class.
     */
    companion object {
        init {
            System.loadLibrary("security")
        }
    }

    external fun billingKey(): String
}
