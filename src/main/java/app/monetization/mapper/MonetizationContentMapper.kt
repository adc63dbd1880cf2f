/*
 * Turns monetization content API models into the UI content blocks that render them, through the
 * one extension function toUiModel, which picks a branch by the model's concrete subtype. Display
 * blocks copy their fields, replacing a null title or body with "", and HStack containers map
 * their children by calling the same function again. Image and video blocks choose a resource name
 * first and fall back to a URL, throwing IllegalArgumentException when neither is present. Input
 * blocks wrap conditionName in ConditionName, map optional analytics with ?. so null stays null,
 * and convert each option into its selection type, with defaults such as withCheckbox false,
 * checkable true and empty slider captions. No state is shared, so calls may happen in any order.
 */
package app.monetization.mapper

import app.content.ActionKind
import app.content.BannerBlock
import app.content.Banner
import app.content.Body
import app.content.CloudContentGroup
import app.content.ContentAnimation
import app.content.ContentBlock
import app.content.ContentBmiBlock
import app.content.ContentButton
import app.content.ContentHStack
import app.content.Image
import app.content.DividerBlock
import app.content.FooterBlock
import app.content.Header1
import app.content.Header2
import app.content.Header3
import app.content.ImageGridSingleChoice
import app.content.ImageSingleChoice
import app.content.ImageSource
import app.content.MonetizationLabel
import app.content.MultipleChoice
import app.content.Progress
import app.content.SingleChoice
import app.content.SingleHorizontalChoice
import app.content.Slider
import app.content.Spacer
import app.content.SpacerBlock
import app.content.TargetAreaChoice
import app.content.TextBlock
import app.content.UserAge
import app.content.UserAge.AgeSettings
import app.content.UserHeight
import app.content.UserHeight.MetricSettings
import app.content.UserHeight.ImperialSettings
import app.content.UserWeight
import app.content.UserWeight.WeightMetricSettingsBuilder
import app.content.VideoItem
import selection.CloudSelection
import selection.SingleImageGridSelection
import selection.SingleImageSelection
import selection.Selection
import selection.Selection.MultipleAllSelection
import selection.Selection.MultipleNoneSelection
import selection.Selection.MultipleSelection
import selection.Selection.MultipleVariantSelection
import selection.SingleHorizontalSelection
import selection.SingleSelection
import selection.TargetAreaSelection
import app.monetization2.ConditionName

import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel
import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel

/**
 * Works for one block at a time; to map a whole screen, the caller maps each top-level item, and
 * nested items are covered because the HStack branch recurses. The result is a new object, but
 * lists, maps and strings are passed on as given. Any branch that uses requireNotNull can throw,
 * so one malformed item makes the whole call fail instead of being skipped.
 */
fun MonetizationContentApiModel.toUiModel(): ContentBlock {
    // The when is the function's value and has no else branch, so the compiler requires it to
    // cover every subtype of the sealed model; adding a new API subtype without a branch here
    // fails to compile. UserSelectionContentApiModel cases are matched in the same when, so they
    // must be subtypes of MonetizationContentApiModel.
    return when (this) {
        is MonetizationContentApiModel.HeaderApiModel -> Header1(text = text)
        is MonetizationContentApiModel.Header2ApiModel -> Header2(text = text)
        is MonetizationContentApiModel.Header3ApiModel -> Header3(text = text)
        is MonetizationContentApiModel.BannerApiModel -> {
            // A missing title becomes "", so Banner always receives a non-null string, and the UI
            // cannot tell an absent title from an empty one.
            val title = this.title ?: ""
            // The body is handled the same way as the title, so a null body becomes "".
            val body = this.body ?: ""
            // The Banner is built from the two defaulted strings only; no other banner fields are
            // copied.
            Banner(title = title, body = body)
        }

        is MonetizationContentApiModel.HStackApiModel -> {
            // Each child goes through toUiModel again, so an HStack may hold any block type,
            // including another HStack, and the children keep their order. The widthes are passed
            // as given, and nothing here checks that their count matches the number of children.
            ContentHStack(
                content = content.map { it.toUiModel() },
                widthes = widthes
            )
        }

        is MonetizationContentApiModel.BodyApiModel -> Body(text = text)
        is MonetizationContentApiModel.ImageApiModel -> {
            // imageRes wins over resource when both are set; for example, imageRes "a" with
            // resource "b" gives ResourceImage("a"). resource is read only when imageRes is null.
            val image = imageRes ?: resource
            // A resource name of either kind takes priority over any URL, so imageUrl is ignored
            // whenever a resource is present.
            val source = if (image != null) {
                // Only the resource name is stored here; this mapper does not check that the
                // resource exists.
                ImageSource.ResourceImage(resName = image)
            } else {
                // This is reached only when imageRes and resource are both null; if imageUrl is
                // also null, requireNotNull throws IllegalArgumentException and the whole mapping
                // fails.
                ImageSource.UrlImage(url = requireNotNull(imageUrl))
            }
            // Image holds only the chosen source, and the other fields of the API model are
            // dropped.
            Image(image = source)
        }

        is MonetizationContentApiModel.VideoApiModel -> {
            // When videoRes is set, the let returns a non-null PrimaryAction, so the elvis
            // fallback below runs only when videoRes is null.
            val videoPath = videoRes?.let {
                // A local video is carried as a PrimaryAction with the resource name, so consumers
                // tell a local video from a remote one by which ActionKind case they receive.
                ActionKind.PrimaryAction(resName = it)
            } ?: ActionKind.SecondaryAction(url = requireNotNull(videoUrl))
            // If videoRes and videoUrl are both null, requireNotNull has already thrown before
            // this point, so VideoItem always gets an action.
            VideoItem(
                video = videoPath
            )
        }

        is MonetizationContentApiModel.SpacerApiModel -> {
            // The height is passed on unchanged, with no range check, so a zero or negative value
            // reaches the UI as given.
            Spacer(height = height)
        }

        is MonetizationContentApiModel.BmiBlockApiModel -> {
            // Only the two keys are carried, not any height or weight values.
            ContentBmiBlock(heightKey = heightKey, weightKey = weightKey)
        }

        is MonetizationContentApiModel.ContentAnimationApiModel -> {
            // This return leaves the function directly instead of yielding a value to the when;
            // the result is the same as in the other branches, since the when is itself returned.
            return ContentAnimation(resource = resource)
        }

        is MonetizationContentApiModel.ProgressApiModel -> {
            // Progress copies min, max, duration and both texts unchanged, and nothing here checks
            // that min is at most max.
            return Progress(
                min = min,
                text = text,
                description = description,
                max = max,
                duration = duration
            )

        }

        is MonetizationContentApiModel.MonetizationLabelApiModel -> {
            // Like the animation branch, this returns from the function directly, with the fields
            // copied as given.
            return MonetizationLabel(resource = resource, text = text)
        }

        is MonetizationContentApiModel.ContentButtonApiModel -> {
            // Style, text, url and action are copied without defaults, unlike Banner and
            // TextBlock, which replace null strings.
            ContentButton(
                style = style,
                text = text,
                url = url,
                action = action
            )
        }

        is MonetizationContentApiModel.TextBlockApiModel -> {
            // The API body becomes the subtitle, and both null title and null body become "", the
            // same way TextBlockApiModel is handled in the slider's stepContent.
            TextBlock(
                title = title ?: "",
                subtitle = body ?: ""
            )
        }
        /////////////////////            INPUT BLOCKS            ///////////////////////////

        is UserSelectionContentApiModel.WeightApiModel -> {
            // Both metric and imperial settings keep only their errorText; any other settings
            // fields of the API model are dropped. Each optional analytics object is converted
            // only when present, so a missing one stays null instead of failing.
            UserWeight(
                weightMetricSettings = WeightMetricSettingsBuilder(errorText = metricSettings.errorText),
                weightImperialSettings = WeightMetricSettingsBuilder(errorText = imperialSettings.errorText),
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                errorAnalytics = errorAnalytics?.toAnalyticsModel(),
                weightType = when (this.weightType) {
                    // This when over the API weight type has no else branch, so a new API weight
                    // type breaks the build until it gets a branch here.
                    UserSelectionContentApiModel.WeightApiModel.WeightType.Current -> UserWeight.WeightType.Current
                    // Target weight maps one to one to the UI Target type; the two branches are
                    // the only weight types this mapper accepts.
                    UserSelectionContentApiModel.WeightApiModel.WeightType.Target -> UserWeight.WeightType.Target
                },
                unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel()
            )
        }

        is UserSelectionContentApiModel.HeightApiModel -> {
            // The imperial input is split into separate feet and inches settings, each holding
            // only its own errorText, while the metric settings keep just the one errorText.
            // Analytics fields follow the same null-preserving pattern as the weight block.
            UserHeight(
                metric = MetricSettings(
                    errorText = metricSettings.errorText,
                ),
                imperialSettings = ImperialSettings(
                    feet = MetricSettings(
                        errorText = imperialSettings.feet.errorText,
                    ),
                    inches = MetricSettings(
                        errorText = imperialSettings.inches.errorText,
                    )
                ),
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                errorAnalytics = errorAnalytics?.toAnalyticsModel(),
                unitSystemAnalytics = unitSystemAnalytics?.toAnalyticsModel()
            )
        }

        is UserSelectionContentApiModel.AgeApiModel -> {
            // Age input carries one AgeSettings built from the errorText alone, plus the three
            // optional analytics objects, each null when missing. It has no unit-system analytics,
            // unlike height and weight.
            UserAge(
                settings = AgeSettings(errorText = ageSettings.errorText),
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                errorAnalytics = errorAnalytics?.toAnalyticsModel()
            )
        }

        is UserSelectionContentApiModel.CloudApiModel -> {
            // For each cloud option, text becomes title, and the system, condition and analytics
            // values are copied unchanged; options keep their API order. Unlike the other choice
            // blocks, data is mapped with map instead of mapTo(ArrayList()).
            CloudContentGroup(
                systemName = this.systemName,
                conditionName = ConditionName(conditionName),
                analytics = analytics?.toAnalyticsModel(),
                analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
                data = data.map { selection ->
                    CloudSelection(
                        systemValue = selection.systemValue,
                        title = selection.text,
                        conditionValue = selection.conditionValue,
                        analyticsValue = selection.analyticsValue,
                        analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    )
                }
            )
        }

        is UserSelectionContentApiModel.SingleSelection -> SingleChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data.mapTo(ArrayList()) { selection ->
                SingleSelection(
                    withRadioButton = selection.withCheckbox ?: false,
                    systemValue = selection.systemValue,
                    title = selection.title,
                    conditionValue = selection.conditionValue,
                    subtitle = selection.subtitle,
                    analyticsValue = selection.analyticsValue,
                    analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    description = selection.description,
                    imageResource = selection.imageResource,
                )
            }
        )

        is UserSelectionContentApiModel.MultipleSelection -> MultipleChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data.mapTo(ArrayList()) { item ->
                when (item) {
                    is UserSelectionContentApiModel.MultipleSelection.UserAllSelectionData -> MultipleAllSelection(
                        withCheckbox = item.withCheckbox,
                        isSelectAll = item.isSelectAll,
                        systemValue = item.systemValue,
                        conditionValue = item.conditionValue,
                        analyticsValue = item.analyticsValue,
                        analyticsUserPropertyValue = item.analyticsUserPropertyValue,
                        title = item.title,
                        image = item.imageResource?.let { ImageSource.ResourceImage(resName = it) }
                    )

                    is UserSelectionContentApiModel.MultipleSelection.UserNoneSelectionData -> MultipleNoneSelection(
                        withCheckbox = item.withCheckbox,
                        isSelectAll = item.isSelectAll,
                        systemValue = item.systemValue,
                        conditionValue = item.conditionValue,
                        analyticsValue = item.analyticsValue,
                        analyticsUserPropertyValue = item.analyticsUserPropertyValue,
                        title = item.title,
                        image = item.imageResource?.let { ImageSource.ResourceImage(resName = it) },
                        sendAnalyticEvent = item.sendAnalyticsEvent
                    )

                    is UserSelectionContentApiModel.MultipleSelection.UserSelectionData -> MultipleSelection(
                        checkable = item.checkable ?: true,
                        systemValue = item.systemValue,
                        description = item.description,
                        conditionValue = item.conditionValue,
                        analyticsValue = item.analyticsValue,
                        analyticsUserPropertyValue = item.analyticsUserPropertyValue,
                        title = item.title,
                    )

                    is UserSelectionContentApiModel.MultipleSelection.Divider -> Selection.Divider(
                        color = item.color,
                    )

                    is UserSelectionContentApiModel.MultipleSelection.UserVariantSelectionData -> MultipleVariantSelection(
                        withCheckbox = item.withCheckbox,
                        systemValue = item.systemValue,
                        conditionValue = item.conditionValue,
                        analyticsValue = item.analyticsValue,
                        analyticsUserPropertyValue = item.analyticsUserPropertyValue,
                        title = item.title,
                        image = item.imageResource?.let { ImageSource.ResourceImage(resName = it) },
                        restrictions = null
                    )
                }
            }
        )

        is UserSelectionContentApiModel.ImageSingleSelection -> ImageSingleChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data_.mapTo(ArrayList()) { selection ->
                SingleImageSelection(
                    systemValue = selection.systemValue,
                    subtitle = selection.description,
                    conditionValue = selection.conditionValue,
                    analyticsValue = selection.analyticsValue,
                    analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    title = selection.title,
                    image = (selection.imageRes ?: selection.imageResource)?.let {
                        // The branch taken when imageRes or imageResource is present wraps the value
                        // as a ResourceImage, and imageRes takes priority over imageResource. Only
                        // imageUrl is treated as a UrlImage, and it must be non-null when both of
                        // the others are null.
                        ImageSource.ResourceImage(resName = it)
                    } ?: run {
                        // This is reached only when imageRes and imageResource are both null, and
                        // then imageUrl is required.
                        ImageSource.UrlImage(url = requireNotNull(selection.imageUrl))
                    },
                    secondIconResource = selection.secondIconResource?.let {
                        // The second icon is optional and has no URL fallback, so a null
                        // secondIconResource stays null, while the main image requires either a
                        // resource or a URL.
                        ImageSource.ResourceImage(resName = it)
                    }
                )
            }
        )

        is UserSelectionContentApiModel.ImageGridSingleSelection -> ImageGridSingleChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data.mapTo(ArrayList()) { selection ->
                SingleImageGridSelection(
                    systemValue = selection.systemValue,
                    description = selection.description,
                    conditionValue = selection.conditionValue,
                    analyticsValue = selection.analyticsValue,
                    analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    title = selection.title,
                    image = selection.imageRes?.let {
                        // imageRes is used first; the run block below only runs when it is null.
                        ImageSource.ResourceImage(resName = it)
                    } ?: run {
                        // imageRes becomes a ResourceImage and imageUrl a UrlImage. imageUrl must
                        // be non-null whenever imageRes is null, or requireNotNull throws.
                        ImageSource.UrlImage(url = requireNotNull(selection.imageUrl))
                    },
                )
            }
        )

        is UserSelectionContentApiModel.TargetAreaApiModel -> TargetAreaChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data.mapTo(ArrayList()) { selection ->
                TargetAreaSelection(
                    systemValue = selection.systemValue,
                    conditionValue = selection.conditionValue,
                    analyticsValue = selection.analyticsValue,
                    analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    title = selection.title,
                )
            },
            image = imageResource?.let { ImageSource.ResourceImage(resName = it) }
        )

        is UserSelectionContentApiModel.SliderApiModel -> Slider(
            min = min,
            max = max,
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            step = step,
            startCaption = startCaption ?: "",
            endCaption = endCaption ?: "",
            stepContent = this@toUiModel.stepContent.mapValuesTo(LinkedHashMap()) { (_, block) ->
                TextBlock(
                    title = block.title ?: "",
                    subtitle = block.body ?: ""
                )
            }
        )

        is UserSelectionContentApiModel.SingleHorizontalSelection -> SingleHorizontalChoice(
            systemName = systemName,
            conditionName = ConditionName(conditionName),
            analytics = analytics?.toAnalyticsModel(),
            analyticsUserProperty = analyticsUserProperty?.toUserPropertyModel(),
            data = data.mapTo(ArrayList()) { selection ->
                SingleHorizontalSelection(
                    systemValue = selection.systemValue,
                    conditionValue = selection.conditionValue,
                    analyticsValue = selection.analyticsValue,
                    analyticsUserPropertyValue = selection.analyticsUserPropertyValue,
                    imageResource = selection.imageResource,
                    title = selection.title,
                )
            },
        )

        is MonetizationContentApiModel.InputDisplayApiModel -> {
            // The inner when yields this branch's value and must also cover every
            // InputDisplayApiModel subtype. Each display model keeps only conditionName and
            // systemName, passed through without being wrapped in ConditionName, unlike the input
            // blocks above.
            when (this) {
                is MonetizationContentApiModel.InputDisplayApiModel.InputWeightDisplayApiModel -> BannerBlock(
                    conditionName = this.conditionName,
                    systemName = this.systemName
                )

                is MonetizationContentApiModel.InputDisplayApiModel.InputAgeDisplayApiModel -> SpacerBlock(
                    conditionName = this.conditionName,
                    systemName = this.systemName
                )

                is MonetizationContentApiModel.InputDisplayApiModel.InputDesiredWeightDisplayApiModel -> DividerBlock(
                    conditionName = this.conditionName,
                    systemName = this.systemName
                )

                is MonetizationContentApiModel.InputDisplayApiModel.InputHeightDisplayApiModel -> {
                    // The height display maps to FooterBlock with the same two fields as the other
                    // display cases.
                    FooterBlock(
                        conditionName = this.conditionName,
                        systemName = this.systemName
                    )
                }
            }
        }
    }
}
