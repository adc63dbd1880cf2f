/*
 * Holds one background process record: its id, type and status, plus an optional id of the entity
 * it concerns.
 */
package app.model.process

data class AsyncProcessModel(
    val id: Int,
    val type: AsyncProcessType,
    val status: AsyncProcessStatus,
    val entityId: Int?,
)
