/*
 * Each instance is a UserProperty named "signUp_" plus the step, e.g. "weight" gives
 * "signUp_weight".
 */
package app.analytics.events3

import analytics3.UserProperty

class SignUpStep(
    stepSystemName: String
) : UserProperty("signUp_$stepSystemName")
