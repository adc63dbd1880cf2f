package network

/**
 * Module marker of the Moshi binding; MultiModeProviderFactory takes it only to pick its Moshi
 * constructor.
 */
class MoshiModule
