package app.monetization.mapper

import app.content.ConditionImage
import app.content.GridItem
import app.content.GridItemText
import app.content.ProgressContent
import app.monetization2.ConditionName
import app.monetization2.SelectionRequired
import com.veltelio.uniwell.feature.monetization.api.model.SelectionRequiredApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ConditionalImageApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.GridItemApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ProgressContentApiModel

/**
 * Carries just the condition name that must be chosen before moving on.
 */
fun SelectionRequiredApiModel.toSelectionRequiredModel(): SelectionRequired {
    return SelectionRequired(name = ConditionName(conditionName))
}

/**
 * Each image key keeps its entry; the resource name wins when both fields are set.
 */
fun ConditionalImageApiModel.toConditionalImageModel(): ConditionImage {
    return ConditionImage(
        conditionName = conditionName,
        values = values.mapValuesTo(LinkedHashMap()) { (_, value) ->
            // With no imageRes, imageUrl must be non-null, or requireNotNull throws
            // IllegalArgumentException and the whole mapping fails.
            value.imageRes ?: requireNotNull(value.imageUrl)
        }
    )
}

/**
 * The text object is copied field by field, its highlight flag included.
 */
fun GridItemApiModel.toGridItemModel(): GridItem {
    return GridItem(
        title = title,
        icon = icon,
        text = text.run {
            GridItemText(
                default = default,
                conditionName = conditionName,
                placeholder = placeholder,
                value = value,
                sizeCondition = sizeCondition,
                highlight = highlight
            )
        }
    )
}

/**
 * Review items keep their source order; an empty reviews list gives an empty list.
 */
fun ProgressContentApiModel.toProgressContentModel(): ProgressContent {
    return ProgressContent(
        text = text,
        description = description,
        duration = duration,
        min = min,
        max = max,
        reviews = reviews.mapTo(ArrayList()) { item ->
            ProgressContent.ReviewItem(
                name = item.name,
                text = item.text
            )
        }
    )
}
