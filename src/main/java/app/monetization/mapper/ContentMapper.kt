package app.monetization.mapper

import app.content.ConditionImage
import app.content.GridItem
import app.content.GridItemText
import app.content.ImageSource
import app.content.ProgressContent
import app.monetization2.SelectionRequired
import com.veltelio.uniwell.feature.monetization.api.model.SelectionRequiredApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ConditionalImageApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.GridItemApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.ProgressContentApiModel

/**
 * Carries just the condition name that must be chosen before moving on.
 */
fun SelectionRequiredApiModel.toSelectionRequiredModel(): SelectionRequired {
    return SelectionRequired(conditionName = conditionName)
}

/**
 * Each image key keeps its entry; resourceName wins when both fields are set.
 */
fun ConditionalImageApiModel.toConditionalImageModel(): ConditionImage {
    return ConditionImage(
        conditionName = conditionName,
        images = images.mapValues { (_, value) ->
            if (value.resourceName != null) {
                ImageSource.ResourceImage(value.resourceName)
            } else {
                // With no resourceName, url must be non-null, or requireNotNull throws
                // IllegalArgumentException and the whole mapping fails.
                ImageSource.UrlImage(requireNotNull(value.url))
            }
        }
    )
}

/**
 * isHighlight is passed both to GridItem and, inside run, to GridItemText from the text object, so
 * the two values can differ.
 */
fun GridItemApiModel.toGridItemModel(): GridItem {
    return GridItem(
        imageUrl = imageUrl,
        isHighlight = isHighlight,
        text = text.run {
            GridItemText(
                defaultText = defaultText,
                conditionName = conditionName,
                defaultTextSize = defaultTextSize,
                conditionText = conditionText,
                conditionTextSize = conditionTextSize,
                isHighlight = isHighlight
            )
        }
    )
}

/**
 * Review items keep their source order; an empty data list gives an empty list.
 */
fun ProgressContentApiModel.toProgressContentModel(): ProgressContent {
    return ProgressContent(
        icon = icon,
        buttonText = buttonText,
        selectedItemText = selectedItemText,
        percentage = percentage,
        description = description,
        data = data.map { item ->
            ProgressContent.ReviewItem(
                image = item.image,
                title = item.title
            )
        }
    )
}
