package app.remoteconfig

/**
 * The layout of the app's own rate-us dialog.
 */
enum class CustomRateUsLayoutType {
    DEFAULT, FIVE_SMILES, FIVE_SMILES_ANIMATION, FIVE_SWEET_SMILES, TWO_HEARTS, TRUST_PILOT
}
