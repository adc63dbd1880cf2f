package com.veltelio.uniwell.core.network.data.exception

/** Reported when one DNS provider of the fallback chain fails to resolve a host. */
class DnsProviderException(message: String) : Exception(message)
