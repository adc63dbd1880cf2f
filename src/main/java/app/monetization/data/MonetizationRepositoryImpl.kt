/*
 * Stores two strings in SharedPreferences and builds the navigation graph of screen flows from a
 * JSON raw resource. buildRequest works in three passes in a fixed order. First it parses the
 * resource with Moshi and maps each API screen to its matching Screen subtype. Next it drops the
 * excluded screens by rewiring a predecessor around each one. Last it walks each flow from its
 * start screen to set every reached screen's flow position and depth and to record the flow's
 * longest path. Only the last pass mutates anything, and it works on a per-flow HashMap copy.
 */
package app.monetization.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.config3.ConfigStore
import app.content.BmiContent
import app.content.CalisthenicsInfoContent
import app.content.FinalContent
import app.content.HalfWayContent
import app.content.ImageSource
import app.model.Screen
import app.model.ScreenConditions
import app.monetization.mapper.toBottomContentModel
import app.monetization.mapper.toButtonModel
import app.monetization.mapper.toConditionalImageModel
import app.monetization.mapper.toGridItemModel
import app.monetization.mapper.toNextStepConditionsModel
import app.monetization.mapper.toProgressContentModel
import app.monetization.mapper.toSelectionRequiredModel
import app.monetization.mapper.toUiModel
import app.monetization2.MonetizationFlow
import app.monetization2.MonetizationGraph
import com.veltelio.uniwell.feature.monetization.api.model.MonetizationGraphApiModel
import com.veltelio.uniwell.feature.monetization.api.model.ScreenApiModel
import com.squareup.moshi.Moshi
import kotlin.math.max

/**
 * Preference reads and writes go straight to the injected SharedPreferences, with no in-memory
 * cache here. context is used only to open the raw graph resource, and moshi only to build
 * graphAdapter at construction. sharedPreferences is a public property, so other code can reach
 * the same store.
 */
internal class MonetizationRepositoryImpl(
    moshi: Moshi,
    private val context: Context,
    val sharedPreferences: SharedPreferences
) : ConfigStore {

    /**
     * Built once per instance and reused by every buildRequest call. Its fromJson turns the
     * resource text into the API graph model that the first pass maps.
     */
    private val graphAdapter = moshi.adapter(MonetizationGraphApiModel::class.java)

    /**
     * Saves the token under the token key in the companion object, replacing any earlier value.
     */
    override fun saveToken(token: String) {
        // The core-ktx edit helper ends with apply() by default. getToken sees the new value at
        // once, while the disk write runs in the background and reports no failure.
        sharedPreferences.edit {
            putString(DEEP_LINK_FACEBOOK_TOKEN, token)
        }
    }

    /**
     * Returns null when nothing has been saved, unlike getUserId, which falls back to an empty
     * string.
     */
    override fun getToken(): String? {
        // getString throws ClassCastException if a non-string value was ever stored under this
        // key.
        return sharedPreferences.getString(DEEP_LINK_FACEBOOK_TOKEN, null)
    }

    /**
     * Overwrites any stored id, using the same background apply() write as saveToken.
     */
    override fun setUserId(userId: String) {
        sharedPreferences.edit {
            putString(USER_ID, userId)
        }
    }

    /**
     * Never returns null. The elvis turns getString's nullable result into a non-null String, so
     * callers get "" when no id is stored.
     */
    override fun getUserId(): String {
        return sharedPreferences.getString(USER_ID, "") ?: ""
    }

    /**
     * Rebuilds the whole graph on the calling thread on every call, with no caching between calls.
     * excludeScreens is applied in list order. A name that matches no screen, or that no screen
     * routes to, is left as is. Moshi parse errors and resource errors propagate as exceptions
     * rather than producing an empty graph.
     */
    override fun buildRequest(rawResId: Int, excludeScreens: List<String>): MonetizationGraph {

        // openRawResource throws Resources.NotFoundException for an unknown id. use closes the
        // reader and the stream it wraps, even when reading fails.
        val inputStream = context.resources.openRawResource(rawResId)
        // The whole file is read into one String, decoded as UTF-8, before parsing.
        val jsonString = inputStream.bufferedReader().use { it.readText() }

        // fromJson returns null for a JSON null body. requireNotNull turns that into an
        // IllegalArgumentException, so the rest of the method can assume a graph.
        val graphApiModel = requireNotNull(graphAdapter.fromJson(jsonString))

        // startGraph and ordering go into the result unchanged. ordering also supplies each flow's
        // graphIndex in the last pass.
        val startDestination = graphApiModel.startGraph
        val graphOrder = graphApiModel.ordering

        // First pass: each API flow becomes a MonetizationFlow keyed by the same flow name, and
        // its screens keep their names as map keys so routes by name still resolve. Every screen
        // starts with graphIndex and index at 0. computeScreenDepth later sets them for screens
        // reachable from the flow's start, and screens it never reaches keep 0.
        val monetizationMap = graphApiModel.graphs.mapValues { (_, value) ->

            val monetizationFlowStartDestination = value.startDestination
            // Inside this lambda, value is the screen API model and shadows the flow's value. Each
            // branch copies the shared fields the same way. A missing afterActionContent becomes
            // an empty list, while a missing bottomButtons, bottomContent or selectionRequired
            // stays null. The when is exhaustive over the API subtypes, so a new subtype must get
            // a branch here.
            val monetizationFlowScreens = value.screens.mapValues { (_, value) ->
                when (value) {
                    is ScreenApiModel.QuizScreenApiModel -> {
                        // Quiz content items are mapped one by one with toUiModel, keeping their
                        // source order.
                        Screen.QuizScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.BmiScreenApiModel -> {
                        // BMI content is rebuilt field by field: the image through
                        // toConditionalImageModel, the grid into an ArrayList, and bmiSettings min
                        // and max copied without any range check.
                        Screen.BmiScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            showProgress = value.showProgress,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = BmiContent(
                                image = value.bmiContent.image.toConditionalImageModel(),
                                grid = value.bmiContent.grid.mapTo(ArrayList()) { it.toGridItemModel() },
                                title = value.bmiContent.title,
                                bmiSettings = BmiContent.BmiSettings(
                                    min = value.bmiContent.bmiSettings.min,
                                    max = value.bmiContent.bmiSettings.max
                                )
                            ),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.HalfWayScreenApiModel -> {
                        // Halfway content takes a back and a front conditional image, and an
                        // additional block whose title, conditionName and values are copied as is.
                        Screen.HalfwayScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = HalfWayContent(
                                backImage = value.halfWayContent.backImage.toConditionalImageModel(),
                                frontImage = value.halfWayContent.frontImage.toConditionalImageModel(),
                                title = value.halfWayContent.title,
                                subtitle = value.halfWayContent.subtitle,
                                grid = value.halfWayContent.grid.mapTo(ArrayList()) { it.toGridItemModel() },
                                additional = HalfWayContent.HalfwayAdditional(
                                    title = value.halfWayContent.additional.title,
                                    conditionName = value.halfWayContent.additional.conditionName,
                                    values = value.halfWayContent.additional.values
                                ),
                                moreText = value.halfWayContent.moreText
                            ),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.FinalScreenApiModel -> {
                        // isLooseWeightGraph is copied straight from the API content; nothing is
                        // derived from it here.
                        Screen.FinalScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = FinalContent(
                                backImage = value.finalContent.backImage.toConditionalImageModel(),
                                frontImage = value.finalContent.frontImage.toConditionalImageModel(),
                                title = value.finalContent.title,
                                grid = value.finalContent.grid.mapTo(ArrayList()) { it.toGridItemModel() },
                                isLooseWeightGraph = value.finalContent.isLooseWeightGraph
                            ),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.NotificationsScreenApiModel -> {
                        // Notifications screens have no content field, so only the shared routing
                        // and display fields are mapped.
                        Screen.NotificationsScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.GenerateScreenApiModel -> {
                        // Generate screens take their content from progressContent through
                        // toProgressContentModel, the same mapping the create-plan branch uses.
                        Screen.GenerateScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            content = value.progressContent.toProgressContentModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.SummaryScreenApiModel -> {
                        // Summary content is a list of UI items mapped with toUiModel, like the
                        // quiz branch.
                        Screen.SummaryScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.ThankYouScreenApiModel -> {
                        // The API thank-you screen maps to CustomMealPlanThankYouScreen; the two
                        // type names differ, so a search by one name will not find the other.
                        Screen.CustomMealPlanThankYouScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.CustomSummaryPlanScreenApiModel -> {
                        // Mapped like the summary screen, into CustomSummaryPlanScreen.
                        Screen.CustomSummaryPlanScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.CreatePlanScreenApiModel -> {
                        // Same mapping as the generate branch; only the resulting Screen type
                        // differs.
                        Screen.CreatePlanScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            content = value.progressContent.toProgressContentModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            skipBackStack = value.skipBackStack,
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties
                        )
                    }
                    is ScreenApiModel.CustomFastingHowWorksScreenApiModel -> {
                        // CustomFastingHowWorksScreenApiModel maps to
                        // CustomFastingHowWorksPlanScreen. The arguments are named, so listing
                        // them in a different order from the other branches does not change the
                        // result.
                        Screen.CustomFastingHowWorksPlanScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            showLabel = value.showLabel,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties,
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            skipBackStack = value.skipBackStack,
                        )
                    }
                    is ScreenApiModel.CustomFastingBenefitsScreenApiModel -> {
                        // Mapped like the how-works screen, into CustomFastingBenefitsScreen.
                        Screen.CustomFastingBenefitsScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            showLabel = value.showLabel,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties,
                            content = value.content.map { it.toUiModel() },
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            showProgress = value.showProgress,
                            skipBackStack = value.skipBackStack,
                        )
                    }
                    is ScreenApiModel.CalisthenicsInfoScreenApiModel -> {
                        // Calisthenics content is built here by hand rather than through a mapper
                        // extension.
                        Screen.CalisthenicsInfoScreen(
                            graphIndex = 0, index = 0,
                            autoNext = value.autoNext,
                            skipBackStack = value.skipBackStack,
                            showProgress = value.showProgress,
                            showLabel = value.showLabel,
                            selectionRequired = value.selectionRequired?.toSelectionRequiredModel(),
                            availableLanguages = value.availableLanguages,
                            background = value.background,
                            analyticsAppear = value.analyticsAppear,
                            userProperties = value.userProperties,
                            nextStepConditions = value.nextStepConditions.toNextStepConditionsModel(),
                            afterActionContent = value.afterActionContent?.map { it.toUiModel() }
                                ?: emptyList(),
                            bottomButtons = value.bottomButtons?.map { it.toButtonModel() },
                            bottomContent = value.bottomContent?.map { it.toBottomContentModel() },
                            content = with(value.calisthenicsInfoContent) {
                                // Inside with, image, title and data refer to
                                // calisthenicsInfoContent's members.
                                CalisthenicsInfoContent(
                                    image = image.imageRes?.let {
                                        // A non-null imageRes wins. imageUrl is used only when
                                        // imageRes is null, and requireNotNull throws
                                        // IllegalArgumentException if both are null, which fails
                                        // the whole buildRequest call.
                                        ImageSource.ResourceImage(it)
                                    } ?: ImageSource.UrlImage(
                                        url = requireNotNull(image.imageUrl)
                                    ),
                                    title = title,
                                    data = data.map {
                                        // Each item's icon is always wrapped as a resource image;
                                        // unlike the header image, it has no URL fallback.
                                        CalisthenicsInfoContent.CalisthenicsInfoItem(
                                            text = it.text,
                                            icon = ImageSource.ResourceImage(it.icon)
                                        )
                                    }
                                )
                            }
                        )
                    }
                }
            }

            // The start destination name is kept as given; nothing checks that a screen with that
            // name exists in screens.
            return@mapValues MonetizationFlow(
                startDestination = monetizationFlowStartDestination,
                screens = monetizationFlowScreens
            )
        }
            .excludeScreens(excludeScreens)
            .mapValues { (flowName, flow) ->

                val flowIndex = graphOrder.indexOf(flowName)

                // graphOrder.indexOf returns -1 for a flow name missing from ordering, and that -1
                // then becomes the graphIndex of all its screens. The HashMap copy is needed
                // because computeScreenDepth writes updated screens back into the map it walks,
                // and flow.screens is read-only.
                val monetizationFlowScreens = HashMap(flow.screens)

                // graphSize is the number of screens on the longest route from the start. For
                // example, if A defaults to B, B to C, and C to a name not in this flow, the walk
                // sets A to 0, B to 1 and C to 2. The lookup miss then returns 3, so graphSize is
                // 3. Exclusion runs before this, so removed screens are not counted and rewired
                // routes are followed.
                val graphSize = monetizationFlowScreens.computeScreenDepth(
                    currentScreenName = flow.startDestination,
                    graphIndex = flowIndex,
                    previousScreenIndex = 0
                )

                // Only screens and graphSize change; startDestination is carried over from the
                // first pass.
                return@mapValues flow.copy(
                    screens = monetizationFlowScreens,
                    graphSize = graphSize
                )
            }

        // start and ordering are the parsed values, and nothing checks that start names one of the
        // graphs.
        return MonetizationGraph(
            start = startDestination,
            ordering = graphOrder,
            graphs = monetizationMap
        )

    }

    /**
     * Depth-first walk along each default and conditional route from currentScreenName. It writes
     * each visited screen back with graphIndex set and index raised to the largest depth it was
     * reached at, and returns the deepest depth found. A screen reached by several routes is
     * walked once per route, so its index ends as its longest-path depth. For example, if A
     * defaults to B and branches to C, and C defaults to B, then B is set to 1 via A, then 2 via
     * C, and the walk returns 3.
     */
    private fun HashMap<String, Screen>.computeScreenDepth(
        currentScreenName: String,
        graphIndex: Int,
        previousScreenIndex: Int,
    ): Int {

        // A name with no screen in this map stops the walk and returns the depth reached so far,
        // which equals the number of screens on that path.
        val currentScreen = this[currentScreenName] ?: return previousScreenIndex

        // Each Screen subtype needs its own copy call because copy is generated per data class.
        // The when must list every subtype to compile as an expression, so a new subtype needs a
        // branch here. max stops a shorter, later route from lowering an index set by a longer
        // one.
        val updatedScreen = when (currentScreen) {
            is Screen.QuizScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.BmiScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.HalfwayScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.FinalScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.GenerateScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.NotificationsScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.SummaryScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CustomMealPlanThankYouScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CustomSummaryPlanScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CreatePlanScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CustomFastingHowWorksPlanScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CustomFastingBenefitsScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
            is Screen.CalisthenicsInfoScreen -> currentScreen.copy(
                graphIndex = graphIndex,
                index = max(currentScreen.index, previousScreenIndex)
            )
        }

        // Written before recursing, so later visits in the same walk read the raised index through
        // this[...] when they apply max.
        this[currentScreenName] = updatedScreen

        // depth is the index handed to the next screens, one more than this screen's.
        val nextStepDepth = (previousScreenIndex + 1).let { depth ->

            val defaultRouteDepth = this.computeScreenDepth(
                currentScreenName = currentScreen.nextStepConditions.default.screenName,
                graphIndex = graphIndex,
                previousScreenIndex = depth
            )

            // The default route's result is the starting value that the conditional routes below
            // are compared against.
            val maxDepth = max(previousScreenIndex, defaultRouteDepth)

            // The first values is the branch's name-to-route map and the second takes its routes.
            // Every branch target is walked at the same depth and the largest result wins. With no
            // branch, the default route's depth is returned.
            return@let currentScreen.nextStepConditions.condition?.values?.values?.fold(
                initial = maxDepth
            ) { acc, conditionCheck ->

                val candidateRouteDepth = this.computeScreenDepth(
                    currentScreenName = conditionCheck.screenName,
                    graphIndex = graphIndex,
                    previousScreenIndex = depth
                )

                return@fold max(acc, candidateRouteDepth)

            } ?: maxDepth
        }

        return nextStepDepth
    }

    /**
     * Removes each screen of [excludeScreens] from the monetization graph flows and redirects
     * the routes of the first screen found pointing to it to the removed screen's next steps.
     */
    private fun Map<String, MonetizationFlow>.excludeScreens(
        excludeScreens: List<String>
    ): Map<String, MonetizationFlow> {
        // Each removal works on the result of the previous one, so later names see routes already
        // rewired by earlier ones. For example, excluding X then Y where P leads to X, X to Y and
        // Y to Z leaves P routed straight to Z.
        var resultFlows = this

        excludeScreens.forEach { screenName ->
            resultFlows = removeScreen(screenName, resultFlows)
        }

        // An empty excludeScreens returns the receiver itself.
        return resultFlows
    }

    /**
     * Rewires one predecessor around screenToRemoveName and deletes that screen, building new maps
     * and leaving the input flows as they were. If the name matches no screen, or no screen routes
     * to it, flows come back unchanged and the screen stays. Searches span all flows. When several
     * flows hold the same name, the first in iteration order is used.
     */
    private fun removeScreen(screenToRemoveName: String, flows: Map<String, MonetizationFlow>): Map<String, MonetizationFlow> {
        // 1. Flatten all screens across all flows into a single list with their names
        val allScreensPairs = flows.flatMap { flow -> flow.value.screens.entries }

        // 2. Extract the screen model we are removing
        val screenToRemoveEntry = allScreensPairs.find { it.key == screenToRemoveName } ?: return flows
        // The removed screen's own routes are where the predecessor will lead from now on.
        val screenToRemove = screenToRemoveEntry.value

        // 3. Find the predecessor pointing to the screen we are removing, default routes first
        val predecessorEntry = allScreensPairs.find { entry ->
            entry.value.nextStepConditions.default.screenName == screenToRemoveEntry.key
        } ?: allScreensPairs.find { entry ->
            entry.value.nextStepConditions.condition?.values
                ?.any { it.value.screenName == screenToRemoveEntry.key } == true
        } ?: return flows

        // 4. Send the predecessor's routes to the removed screen on to where it led; its other
        // routes stay. Only a default route to it also takes the removed screen's branch, when the
        // predecessor has none of its own.
        val predecessorConditions = predecessorEntry.value.nextStepConditions
        // Turns a route to the removed screen into the removed screen's default route, and passes
        // every other route through unchanged.
        val skipRemoved = { ref: ScreenConditions.ScreenRef ->
            if (ref.screenName == screenToRemoveEntry.key) screenToRemove.nextStepConditions.default else ref
        }
        // Example: if P defaults to X with no branch, and X defaults to Y and branches {a: Z}, P
        // becomes default Y with branch {a: Z}. If P instead defaults to Q and branches {a: X, b:
        // W}, it becomes default Q with branch {a: Y, b: W}, and X's own branch is dropped.
        // LinkedHashMap keeps the branch entries in their original order.
        val newNextStepConditions = ScreenConditions(
            default = skipRemoved(predecessorConditions.default),
            condition = predecessorConditions.condition?.let { branch ->
                ScreenConditions.ConditionalBranch(branch.conditionName, branch.values.mapValuesTo(LinkedHashMap()) { skipRemoved(it.value) })
            } ?: screenToRemove.nextStepConditions.condition
                .takeIf { predecessorConditions.default.screenName == screenToRemoveEntry.key },
        )

        // 5. Apply the modification to all matches in the composite flows
        return flows.mapValues { (_, flow) ->

            val modifiedScreens = flow.screens.toMutableMap()

            // Does this specific flow graph contain the screen we are trying to modify?
            if (modifiedScreens.containsKey(predecessorEntry.key)) {

                // Update just the predecessor screen that physically exists in this map
                val modifiedPred = when (val predScreen = predecessorEntry.value) {
                    is Screen.BmiScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CalisthenicsInfoScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CreatePlanScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CustomFastingBenefitsScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CustomFastingHowWorksPlanScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CustomMealPlanThankYouScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.CustomSummaryPlanScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.FinalScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.GenerateScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.HalfwayScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.NotificationsScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.QuizScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                    is Screen.SummaryScreen -> predScreen.copy(nextStepConditions = newNextStepConditions)
                }

                // Swap the old predecessor with the updated one
                modifiedScreens[predecessorEntry.key] = modifiedPred

                // Physically delete the screen from this specific flow map
                modifiedScreens.remove(screenToRemoveEntry.key)
            }

            // Every flow gets a fresh copy. A flow that does not hold the predecessor's name keeps
            // its screens as they were, even if it holds the removed screen. The same rebuilt
            // predecessor model replaces the entry in every flow that holds that name.
            flow.copy(screens = modifiedScreens)
        }
    }

    /**
     * Keys for the two strings stored in SharedPreferences.
     */
    private companion object {
        /**
         * Key for saveToken and getToken. Changing this string makes tokens saved under the old
         * key unreachable.
         */
        private const val DEEP_LINK_FACEBOOK_TOKEN = "deferred_deep_link"
        /**
         * Key for setUserId and getUserId. Changing this string orphans any ids already stored
         * under it.
         */
        private const val USER_ID = "quiz_type_key"
    }
}
