package com.veltelio.uniwell.core.network.data.exception

import java.net.UnknownHostException

/** Thrown when no DNS provider resolves a host; an UnknownHostException, as the Dns contract expects. */
class UnresolvedDnsException(message: String) : UnknownHostException(message)
