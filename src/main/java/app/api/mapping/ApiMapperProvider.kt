/*
 * Builds a new WorkoutApiMapper on each get call from two kind-0 mappers and a
 * WorkoutPlayingItemApiMapper, returned typed only as Any.
 */
package app.api.mapping

import javax.inject.Provider

class ApiMapperProvider : Provider<Any> {
    override fun get(): Any {
        val equipmentApiToEntityMapper = EquipmentApiToEntityMapper(0)
        val propertyApiToEntityMapper = PropertyApiToEntityMapper(0)
        return WorkoutApiMapper(
            equipmentApiToEntityMapper,
            propertyApiToEntityMapper,
            WorkoutPlayingItemApiMapper()
        )
    }
}
