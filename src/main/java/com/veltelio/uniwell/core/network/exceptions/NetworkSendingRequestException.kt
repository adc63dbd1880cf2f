package com.veltelio.uniwell.core.network.exceptions

import java.io.IOException

/**
 * A request that could not be sent or whose answer could not be read.
 */
class NetworkSendingRequestException(message: String) : IOException(message)
