package app.model.entity

/** A learn item looked up by its id. */
data class LearnItemEntity(
    val id: String,
)
