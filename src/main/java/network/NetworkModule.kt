package network

/**
 * Module marker of the network bindings (OkHttp, Retrofit, interceptors); factories take it only
 * to pick their network constructor.
 */
class NetworkModule
