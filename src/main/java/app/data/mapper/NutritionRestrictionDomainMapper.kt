/*
 * Turns the app's NutritionRestriction, the type NutritionRestrictionApiMapper produces, into a
 * NutritionRestrictionEntity. Fields are copied under the same names, and the kind enum is mapped
 * case by case.
 */
package app.data.mapper

import app.ingredients.model.NutritionRestriction
import mapping.Mapper
import app.model4.NutritionRestrictionEntity

class NutritionRestrictionDomainMapper : Mapper<NutritionRestriction, NutritionRestrictionEntity>() {

    override fun map(from: NutritionRestriction): NutritionRestrictionEntity {
        // With no else branch, a new PlanRestrictionKind has to be added here before this
        // compiles.
        val kind = when (from.kind) {
            NutritionRestriction.PlanRestrictionKind.Unknown -> NutritionRestrictionEntity.RestrictionKind.Unknown
            NutritionRestriction.PlanRestrictionKind.Diet -> NutritionRestrictionEntity.RestrictionKind.Diet
            NutritionRestriction.PlanRestrictionKind.Allergic -> NutritionRestrictionEntity.RestrictionKind.Allergic
        }
        // Unlike the API mapper, title and subtitle keep their roles at this step.
        return NutritionRestrictionEntity(
            id = from.id,
            isActive = from.isActive,
            title = from.title,
            subtitle = from.subtitle,
            kind = kind
        )
    }
}
