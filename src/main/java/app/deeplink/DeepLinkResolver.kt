/*
 * Maps an incoming deep link Uri to a DeepLinkDestination, or to null when the link matches no
 * known form. resolveDeepLink first logs an optional analytics event named in the link, then walks
 * a fixed chain of checks on query parameters and finally on scheme and authority, using the first
 * check that holds. Several branches read a compact "key:value,key:value" string from the path
 * parameter through parseParams, and catch whatever it or AlteTor.valueOf throws, logging it and
 * returning null. The only state is the injected Analytics, used for the event log and for one
 * user property.
 */
package app.deeplink

import android.net.Uri
import analytics.Analytics
import app.analytics.events2.ScreenSource
import app.analytics.events3.AnalyticsEvent
import app.chat.intention.OpenConsultationPaywallIntention
import app.chat.intention.OpenFakeChatIntention
import app.chat.intention.OpenIntercomChatIntention
import app.intention.AuthTokenIntention
import app.intention.EmptyIntention
import app.intention.ObjectIntentionEight
import app.intention.ObjectIntentionFive
import app.intention.ObjectIntentionFour
import app.intention.ObjectIntentionNine
import app.intention.ObjectIntentionOne
import app.intention.ObjectIntentionSeven
import app.intention.ObjectIntentionSix
import app.intention.ObjectIntentionTen
import app.intention.ObjectIntentionThree
import app.intention.ObjectIntentionTwo
import app.intention.OpenArticleIntention
import app.intention.OpenCourseIntention
import app.intention.OpenDiaryEntryIntention
import app.intention.OpenFastingTabIntention
import app.intention.PaywallPushDestination
import app.intention.PlaceholderIntention
import app.intention.PlainIntention
import app.intention.WidgetActionIntention
import logging.ErrorLogger
import app.recipe.OpenRecipeIntention
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class DeepLinkResolver(private val analytics: Analytics) {

    /**
     * Branches are tried top to bottom and only the first whose condition holds is used. So a link
     * carrying both zendesk and tab is decided by zendesk alone, and yields null unless zendesk is
     * zendeskMessaging. Query-parameter checks come before the scheme and authority checks, so a
     * push link that also has a tab parameter is routed as a tab.
     */
    fun resolveDeepLink(deepLink: Uri): DeepLinkDestination? {
        // The event is logged independently of the destination resolved below
        deepLink.getQueryParameter("deepLinkEvent")?.let { event ->
            analytics.log(analytics3.AnalyticsEvent.NamedEvent(event))
        }

        return when {
            deepLink.getQueryParameter("zendesk") != null -> {
                when (deepLink.getQueryParameter("zendesk")) {
                    "zendeskMessaging" -> {
                        ObjectIntentionTen
                    }
                    else -> {
                        null
                    }
                }
            }
            // Any productId value resolves to a PlainIntention; the value itself is not passed on.
            deepLink.getQueryParameter("productId") != null -> {
                val productId = deepLink.getQueryParameter("productId")

                when (productId) {
                    null -> null
                    else -> {
                        PlainIntention()
                    }
                }
            }
            deepLink.getQueryParameter("tab") != null -> {
                when (deepLink.getQueryParameter("tab")) {
                    "diary" -> {
                        // Unknown or missing content falls back to the diary intention rather than
                        // to null, unlike most other tabs.
                        when (deepLink.getQueryParameter("content")) {
                            "paywall" -> {
                                ObjectIntentionSeven
                            }
                            "fasting" -> {
                                ObjectIntentionFour
                            }
                            "userReport" -> {
                                ObjectIntentionNine
                            }
                            else -> {
                                // Default diary
                                EmptyIntention()
                            }
                        }
                    }
                    "learn" -> {
                        val path = deepLink.getQueryParameter("path")
                        val content = deepLink.getQueryParameter("content")

                        // path takes precedence over content: when a path is present, content is
                        // ignored, even if the path lacks a course and the result is null. For
                        // example, path "course:c1,lesson:l2" gives OpenCourseIntention("c1",
                        // "l2"), while "course:c1" gives a null lesson.
                        when {
                            path != null -> {
                                // A segment without a colon makes parseParams throw; the exception
                                // is logged and the link resolves to null.
                                try {
                                    val params = parseParams(path)
                                    params["course"]?.let {
                                        OpenCourseIntention(it, params["lesson"])
                                    } ?: run {
                                        null
                                    }
                                } catch (t: Exception) {
                                    ErrorLogger.log(t)
                                    null
                                }
                            }
                            content != null -> {
                                when (content) {
                                    "course" -> {
                                        // The id is passed as is and is null when the link has no
                                        // id parameter; the same holds for articles here and for
                                        // the articles tab.
                                        OpenCourseIntention(deepLink.getQueryParameter("id"))
                                    }
                                    "article" -> {
                                        OpenArticleIntention(deepLink.getQueryParameter("id"))
                                    }
                                    else -> {
                                        ObjectIntentionFive
                                    }
                                }
                            }
                            else -> {
                                ObjectIntentionFive
                            }
                        }
                    }
                    "mealPlan" -> {
                        // Unlike the diary tab, content other than mealPlan or shoppingList yields
                        // null instead of a default.
                        when (deepLink.getQueryParameter("content")) {
                            "mealPlan" -> {
                                when (val path = deepLink.getQueryParameter("path")) {
                                    // Without a path the meal plan intention is used on its own;
                                    // with one, every widget parameter must be present.
                                    null -> ObjectIntentionSix
                                    else -> try {
                                        val params = parseParams(path)
                                        val widgetSize = params["widgetSize"]
                                        // The local names differ from the keys: courseId reads
                                        // courseCalculationId and dishId reads courseId. They are
                                        // passed in that order to WidgetActionIntention.
                                        val courseId = params["courseCalculationId"]
                                        val dishId = params["courseId"]
                                        val alteTor = params["alteTor"]
                                        val action = params["action"]
                                        // A missing key gives null, and a value that
                                        // AlteTor.valueOf rejects throws and is caught below, also
                                        // giving null.
                                        if (
                                            widgetSize != null &&
                                            courseId != null &&
                                            dishId != null &&
                                            alteTor != null &&
                                            action != null
                                        ) {
                                            WidgetActionIntention(action, widgetSize, courseId, dishId, AlteTor.valueOf(alteTor))
                                        } else {
                                            null
                                        }
                                    } catch (t: Exception) {
                                        ErrorLogger.log(t)
                                        null
                                    }
                                }
                            }
                            "shoppingList" -> {
                                ObjectIntentionEight
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    "articles" -> {
                        OpenArticleIntention(deepLink.getQueryParameter("id"))
                    }
                    "profile" -> {
                        PlaceholderIntention()
                    }
                    "workout" -> {
                        ObjectIntentionThree
                    }
                    "fasting" -> {
                        OpenFastingTabIntention(ScreenSource.Deeplink)
                    }
                    else -> {
                        null
                    }
                }
            }
            deepLink.getQueryParameter("tracker") != null -> {
                when (deepLink.getQueryParameter("tracker")) {
                    "breakfast" -> {
                        // Tracker values map to four AlteTor constants and must match exactly, so
                        // "Breakfast" with a capital letter returns null.
                        OpenDiaryEntryIntention(AlteTor.Breakfast)
                    }
                    "lunch" -> {
                        OpenDiaryEntryIntention(AlteTor.Lunch)
                    }
                    "dinner" -> {
                        OpenDiaryEntryIntention(AlteTor.Dinner)
                    }
                    "snack" -> {
                        OpenDiaryEntryIntention(AlteTor.Snack)
                    }
                    else -> null
                }
            }
            deepLink.getQueryParameter("token") != null -> {
                // The let never receives null here, because the branch condition already checked
                // the parameter, so this branch always returns an AuthTokenIntention.
                deepLink.getQueryParameter("token")?.let { AuthTokenIntention(it) }
            }
            deepLink.getQueryParameter("feed") != null -> {
                when (deepLink.getQueryParameter("feed")) {
                    "video" -> {
                        when (deepLink.getQueryParameter("content")) {
                            "recipe" -> {
                                try {
                                    // The try encloses the whole lookup, so a malformed path and a
                                    // rejected alteTor both end in a logged null. A missing path,
                                    // or any of the three keys missing, gives null without
                                    // logging.
                                    when (val path = deepLink.getQueryParameter("path")) {
                                        null -> null
                                        else -> {
                                            val params = parseParams(path)
                                            val courseCalculationId = params["courseCalculationId"]
                                            val courseId = params["courseId"]
                                            val alteTor = params["alteTor"]
                                            if (courseCalculationId != null && courseId != null && alteTor != null) {
                                                // Fails on an unknown eating type
                                                OpenRecipeIntention(courseCalculationId, courseId, AlteTor.valueOf(alteTor))
                                            } else {
                                                null
                                            }
                                        }
                                    }
                                } catch (t: Exception) {
                                    ErrorLogger.log(t)
                                    null
                                }
                            }
                            "logWeight" -> {
                                ObjectIntentionTwo
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
            }
            // Compared with ==, so a missing type parameter matches neither this branch nor the
            // intercomPush one.
            deepLink.getQueryParameter("type") == "email" -> {
                when (deepLink.getQueryParameter("feature")) {
                    "consultationFakeChat" -> {
                        OpenFakeChatIntention
                    }
                    else -> null
                }
            }
            deepLink.getQueryParameter("type") == "intercomPush" -> {
                when (deepLink.getQueryParameter("feature")) {
                    "conversationPush" -> {
                        OpenIntercomChatIntention
                    }
                    else -> null
                }
            }
            deepLink.scheme == "unimeal" && deepLink.authority == "link" -> {
                // Only the fasting feature resolves, and it records the feature as a user property
                // before returning; other features return null with nothing recorded.
                when (val feature = deepLink.getQueryParameter("feature")) {
                    "fasting" -> {
                        analytics.setUserProperty(AnalyticsEvent.DeepLink, feature)
                        ObjectIntentionOne
                    }
                    else -> {
                        null
                    }
                }
            }
            // Only the authority is checked, so a push authority under any scheme reaches this
            // branch.
            deepLink.authority == "push" -> {
                when (
                    val feature = deepLink.getQueryParameter("feature")
                ) {
                    "defaultPaywall",
                    "exitOfferPaywall" -> {
                        val paywallType = if (feature == "exitOfferPaywall") {
                            PaywallPushDestination.PaywallType.ExitOfferPaywall
                        } else {
                            PaywallPushDestination.PaywallType.Default
                        }
                        // androidGroupID is required, and without it the result is null. The
                        // offer, message, template and campaign ids are optional and become empty
                        // strings when missing.
                        deepLink.getQueryParameter("androidGroupID")?.let {
                            PaywallPushDestination(
                                paywallType = paywallType,
                                groupId = it,
                                offerId = deepLink.getQueryParameter("offer").orEmpty(),
                                messageId = deepLink.getQueryParameter("messageId").orEmpty(),
                                templateId = deepLink.getQueryParameter("templateId").orEmpty(),
                                campaignId = deepLink.getQueryParameter("campaignId").orEmpty()
                            )
                        }
                    }
                    else -> null
                }
            }
            // Like push, this is matched by authority alone, and only
            // consultationsPaywallExpiredSubscription resolves.
            deepLink.authority == "intercom" -> {
                when (
                    val feature = deepLink.getQueryParameter("feature")
                ) {
                    "consultationsPaywallExpiredSubscription" -> OpenConsultationPaywallIntention
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Splits on commas into segments and each segment on colons, keeping the first two parts as
     * key and value: "course:c1,lesson:l2" gives {course=c1, lesson=l2}. A repeated key keeps its
     * first position but takes the last value, and parts after a second colon are dropped. A
     * segment without a colon, including an empty input, makes p[1] throw
     * IndexOutOfBoundsException, which all three callers catch.
     */
    private fun parseParams(deepBundle: String): Map<String, String> {
        return LinkedHashMap<String, String>().apply {
            deepBundle.split(",").forEach {
                val p = it.split(":")
                put(p[0], p[1])
            }
        }
    }
}
