package app.consultation

/**
 * The consultation splits of the remote configuration.
 */
interface ConsultationConfigProvider {
    suspend fun fetchAll(): Map<String, String>

    suspend fun fetchByRequest()
}
