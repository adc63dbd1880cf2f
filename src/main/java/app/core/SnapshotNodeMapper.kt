/*
 * Turns a mixed Android View and Jetpack Compose hierarchy into a tree of ViewNode records,
 * building at most one node per call. buildNode pops the next holder from a queue the caller owns,
 * builds a node for it, attaches that node to the parent node the holder carries, and appends the
 * holders of its children, so repeated calls walk the tree breadth-first. View holders become an
 * "iframe" node for a WebView or a "div" node, carrying a bitmap rendering or a solid background
 * color. Compose measure requests become nodes built from layout bounds and modifiers, backed by
 * per-depth caches of modifier hashes and by cached snapshots. A Compose node that hosts an
 * Android View queues a view holder, which links the two walks.
 */
package app.core

import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.core.view.children
import com.amplitude.android.sessionreplay.config.MaskLevel
import factories.ComposeNodeDataFactory
import logging.Logging
import tasks.HierarchyLogLambda
import views.ViewTags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

/**
 * Holds the shared logger, id cache and WebView state that both branches of buildNode reach
 * through their lazily built dependency objects.
 */
internal class SnapshotNodeMapper(
    private val logger: DiagnosticLogger,
    private val viewCache: ViewCache,
    private val webViewManager: WebViewManager,
) {
    /**
     * Each dependency bundle is created on first use, so a tree with no Compose content never
     * builds the modifier-side helper.
     */
    private val lazyCompositionCache = lazy(CompositionCacheInitializer)
    /**
     * The view branch reads the logger, view cache and WebView manager through the object this
     * lazy yields.
     */
    private val lazyViewMapper = lazy(ViewMapperInitializer(this, 0))
    private val lazyModifierMapper = lazy(HierarchyLogLambda(this, 1))

    /**
     * Takes the next holder from the queue, builds its node and enqueues the holders of its children.
     */
    fun buildNode(queue: ArrayDeque<ViewNodeHolderContract>): ViewNode? {
        // removeFirst throws on an empty queue, so callers must check that the queue is not empty
        // before each call.
        val holder = queue.removeFirst()
        // Each branch yields the built node, or null when the holder is skipped, paired with the
        // holders to enqueue next.
        val result: Pair<ViewNode?, List<ViewNodeHolderContract>> = when (holder) {
            is ViewNodeHolder -> {
                val deps = lazyViewMapper.value as ViewMapper
                val viewCache = deps.viewCache
                val webViewManager = deps.webViewManager
                val view = holder.view
                // A WebView gets a bridge the first time its id is seen, before the capturability
                // check, so its state is registered even if the view is then skipped.
                if (view is WebView) {
                    val id = viewCache.idFor(view, ViewCallbackLambda(0, view, deps))
                    if (!webViewManager.viewStates.containsKey(id)) {
                        val state = webViewManager.attachBridge(view, id)
                        webViewManager.viewStates[id] = state
                    }
                }

                // A view that is not capturable gets no node, and none of its children are queued,
                // so its whole subtree drops out of the snapshot.
                if (!ViewTags.isCapturable(holder.view)) {
                    deps.logger.debugLazy(HierarchyLogLambda(holder, 2))
                    null to emptyList()
                } else {
                    // Screen location is read only for a root view whose parent is not a View; for
                    // nested views it stays [0, 0], so their position is relative to the parent.
                    val location = IntArray(2).also {
                        if (holder.view.parent !is View) {
                            holder.view.getLocationOnScreen(it)
                        }
                    }
                    val view = holder.view
                    // Density is used only by the WebView branch to turn pixels into
                    // density-independent units, for example a width of 1080 px at density 2.75
                    // becomes 392.
                    val density = view.context.resources.displayMetrics.density
                    val id = viewCache.idFor(view, ViewCallbackLambda(0, view, deps))
                    val viewNode = holder.node
                    // The description starts as the parent node's, so masking flows down the tree
                    // unless the view's own tag replaces it.
                    var contentDescription = viewNode?.contentDescription
                    val view2 = holder.view
                    // When both tags are present, amp-mask is checked first and wins over
                    // amp-unmask.
                    val amplitudeTag = when {
                        ViewTags.hasTag(view2, "amp-mask") -> "amp-mask"
                        ViewTags.hasTag(view2, "amp-unmask") -> "amp-unmask"
                        else -> null
                    }

                    // An inherited amp-mask always survives, while any own tag replaces any other
                    // inherited value; with no tag the inherited value stays as it is.
                    if (contentDescription == "amp-mask") {
                        contentDescription = "amp-mask"
                    } else if (amplitudeTag != null) {
                        contentDescription = amplitudeTag
                    }

                    val view3 = holder.view
                    val newNode = when (view3) {
                        is WebView -> {
                            // A WebView node is sized and placed in scaled units from left and top
                            // alone, with no screen location, zero scroll and no child clipping.
                            ViewNode(
                                id,
                                view3.javaClass.name,
                                null,
                                ViewTags.hasTag(view3, "amp-block"),
                                "iframe",
                                (view3.left / density).toInt(),
                                (view3.top / density).toInt(),
                                view3.z,
                                (view3.width / density).toInt(),
                                (view3.height / density).toInt(),
                                0,
                                0,
                                Matrix(view3.matrix),
                                contentDescription,
                                null,
                                false,
                                density,
                                view3.alpha,
                            )
                        }

                        else -> {
                            // Other views keep pixel units, add the root screen offset, record
                            // scroll offsets, and take child clipping only from ViewGroups.
                            ViewNode(
                                id,
                                view3.javaClass.name,
                                null,
                                ViewTags.hasTag(view3, "amp-block"),
                                "div",
                                view3.left + location[0],
                                view3.top + location[1],
                                view3.z,
                                view3.width,
                                view3.height,
                                view3.scrollX,
                                view3.scrollY,
                                Matrix(view3.matrix),
                                contentDescription,
                                null,
                                if (view3 is ViewGroup) view3.clipChildren else false,
                                alpha = view3.alpha,
                            )
                        }
                    }

                    // A root holder has no parent node, so its new node is only returned and
                    // becomes the top of the tree.
                    viewNode?.addChild(newNode)

                    // A focusable node ends the walk at this point: it gets no rendering and none
                    // of its children are queued.
                    if (newNode.focusable) {
                        newNode to emptyList<ViewNodeHolderContract>()
                    } else {
                        val id = newNode.id
                        val contentDescription = newNode.contentDescription
                        val view = holder.view
                        // An unmasked WebView is handled as one unit. Its page gets the injected
                        // script, and its Android children are never walked.
                        if (view is WebView && contentDescription == "amp-unmask") {
                            val webView = holder.view as WebView
                            val webViewData =
                                webViewManager.viewStates.getOrPut(id) { webViewManager.attachBridge(webView, id) }
                            // When the page URL changes, for example after navigating from one
                            // page to another, the injected flag is cleared so the script runs
                            // again on the new page.
                            if (webViewData.url != webView.url) {
                                webViewData.url = webView.url
                                webViewData.injected = false
                            }

                            if (!webViewData.injected) {
                                webViewManager.let { vm ->
                                    vm.logger.debugLazy(
                                        DeferredWebViewInjection(
                                            0,
                                            webView,
                                            webViewData
                                        )
                                    )
                                }
                                // The flag is set before the asynchronous evaluateJavascript call,
                                // so later snapshots taken before the callback fires do not inject
                                // the script twice.
                                webViewData.injected = true

                                // The script text comes from the manager's lazy handler, and
                                // WebViewValueCallback receives whatever the evaluation returns.
                                webView.evaluateJavascript(
                                    webViewManager.lazyHandler.value,
                                    WebViewValueCallback(
                                        webViewManager,
                                        webViewData,
                                        webView
                                    )
                                )
                            }

                            newNode to emptyList()
                        } else {
                            val view = holder.view
                            // A leaf view that is not a ViewGroup is encoded to a bitmap under its
                            // resolved description and id, and has no children to queue.
                            if (view !is ViewGroup) {
                                val data = newNode.transientProps
                                data.bitmapRendering = viewCache.encode(holder.view, contentDescription, id)
                                newNode to emptyList()
                            } else {
                                val view = holder.view as ViewGroup
                                val id = id
                                // A ViewGroup whose background is a plain ColorDrawable records
                                // only that color. Any other background, or none, makes as? yield
                                // null, so the group is encoded to a bitmap instead.
                                val backgroundColor = (view.background as? ColorDrawable)?.color
                                if (backgroundColor == null) {
                                    val data = newNode.transientProps
                                    data.bitmapRendering = viewCache.encode(view, contentDescription, id)
                                } else {
                                    newNode.mergeBackgroundColor = backgroundColor
                                }
                                // mapNotNull drops each child for which ComposeViewMapper returns
                                // null, and the remaining holders keep the children's order.
                                val childHolders = view.children.mapNotNull(ComposeViewMapper(newNode, deps)).toList()
                                newNode to childHolders
                            }
                        }
                    }
                }
            }

            is MeasureRequest -> {
                // The Compose branch gets its node cache, view cache and logger from this lazily
                // built object.
                val deps = lazyModifierMapper.value as ModifierMapper
                val request = holder
                val layoutNode = request.layoutNode

                // Layout nodes that are detached, unplaced, or have zero width or height produce
                // no node, and their children are not queued.
                if (!layoutNode.isAttached || !layoutNode.isPlaced || layoutNode.width <= 0 || layoutNode.height <= 0) {
                    null to emptyList()
                } else {
                    val nodeCache = deps.nodeCache
                    // Layout nodes get ids with no callback, unlike Android views.
                    val id = deps.viewCache.idFor(layoutNode, null)
                    val modifierInfo = layoutNode.modifierInfo
                    // Bounds come from the first modifier's coordinates when there is one, and
                    // fall back to the layout node's own coordinates otherwise. pixelOffset,
                    // derived from both, is passed on to every child request.
                    val oc = p1.v_2.a(layoutNode.coordinates)
                    val ocf = modifierInfo.firstOrNull()?.let { p1.v_2.a(it.coordinates) } ?: oc
                    val pixelOffset = Offset.h(oc.e(), ocf.e())
                    val adjustedBounds =
                        (if (modifierInfo.isNotEmpty()) ocf else oc).j(request.offset)
                    val viewNode = request.owner
                    // These accumulators are filled while the modifiers are scanned. The layout id
                    // becomes the node's class name, mc starts from the parent's scaleY, and ps
                    // and pl hold the vertical and horizontal scroll values.
                    var amplitudeLayoutId = "unknown"
                    var amplitudeTag: String? = null
                    var mc = viewNode.scaleY
                    var ps = 0
                    var pl = 0

                    val modifierDataList = modifierInfo.map {
                        val modifier = it.modifier
                        val v1ModifierDataList = modifier as? InspectableValue
                        val hash = modifier.hashCode()

                        // Only the first d2_2 modifier found supplies the tag; any later ones are
                        // ignored.
                        if (amplitudeTag == null && modifier is com.amplitude.d2_2) {
                            amplitudeTag = (modifier as com.amplitude.d2_2).b
                        }

                        val modifierData = if (v1ModifierDataList != null) {
                            // Modifiers are matched by their inspector name. Only graphicsLayer
                            // yields layer data, and every other name yields null.
                            when (v1ModifierDataList.nameFallback) {
                                "layoutId" -> {
                                    // A layoutId whose value is not a String leaves the class name
                                    // as "unknown".
                                    amplitudeLayoutId = v1ModifierDataList.valueOverride as? String ?: "unknown"
                                    null
                                }
                                "layoutInScroll" -> {
                                    val layoutInfo = v1ModifierDataList.inspectableElements
                                        .associate { element -> element.name to element.value }
                                    // A missing isVertical is treated as horizontal. When several
                                    // scroll modifiers are present, the last one's state value
                                    // wins.
                                    val isVertical = layoutInfo["isVertical"] as? Boolean ?: false
                                    val state = layoutInfo["state"] as? ScrollState
                                    if (state != null) {
                                        if (isVertical) {
                                            ps = state.value
                                        } else {
                                            pl = state.value
                                        }
                                    }
                                    null
                                }
                                "graphicsLayer" -> {
                                    val data = v1ModifierDataList.inspectableElements
                                        .associate { element -> element.name to element.value }
                                    val block = data["block"]
                                    // When the layer is set through a lambda, the lambda is run on
                                    // a fresh scope so the values it sets can be read back.
                                    if (block is Function1<*, *>) {
                                        val block = block as Function1<ReusableGraphicsLayerScope, Unit>
                                        val graphicsLayer = ReusableGraphicsLayerScope()
                                        block(graphicsLayer)
                                        graphicsLayer
                                    } else {
                                        // Otherwise the scope is filled from the listed property
                                        // elements, using 1, 0 and 0 when an element is missing or
                                        // not a Float.
                                        val graphicsLayer = ReusableGraphicsLayerScope()
                                        graphicsLayer.b(
                                            data["alpha"] as? Float ?: 1.0f
                                        )
                                        graphicsLayer.k(
                                            data["translationX"] as? Float ?: 0.0f
                                        )
                                        graphicsLayer.c(
                                            data["translationY"] as? Float ?: 0.0f
                                        )
                                        graphicsLayer
                                    }
                                }
                                else -> null
                            }
                        } else {
                            null
                        }

                        if (modifierData != null) {
                            // Each layer's d multiplies into mc, so a parent scaleY of 1.0 with
                            // two layers whose d is 0.5 gives an mc of 0.25.
                            mc *= modifierData.d
                        }

                        // One ModifierData is kept per modifier, in chain order; the pairing with
                        // modifier nodes below relies on that order.
                        ModifierData(it, hash, v1ModifierDataList, modifierData)
                    }

                    val amplitudeId = amplitudeLayoutId
                    // Uses the same precedence as the view branch: an inherited amp-mask wins,
                    // then the first tag, then the inherited description.
                    val amplitudeBlock = if (viewNode.contentDescription == "amp-mask") {
                        "amp-mask"
                    } else {
                        amplitudeTag ?: viewNode.contentDescription
                    }
                    val isBlock = amplitudeBlock == "amp-block"
                    // interopView is non-null only for a Compose node that hosts an Android View.
                    val interopView = (layoutNode as? androidx.compose.ui.node.InteroperableComposeUiNode)?.interopView
                    // Width and height are the differences c minus a and d minus b of the bounds,
                    // so a of 10 and c of 110 give a width of 100. There is no z or matrix, and
                    // the parent's scaleY is passed along with mc.
                    val newNode =
                        ViewNode(id, amplitudeId, null, isBlock, null, adjustedBounds.a.toInt(),
                            adjustedBounds.b.toInt(), 0f, (adjustedBounds.c - adjustedBounds.a).toInt(),
                            (adjustedBounds.d - adjustedBounds.b).toInt(), pl, ps,
                            null, amplitudeBlock, null, false, null, viewNode.scaleY, mc)

                    viewNode.addChild(newNode)

                    if (newNode.focusable) {
                        newNode to emptyList()
                    } else if (interopView == null) {
                        // The cache is keyed by request depth and then by id. A first sighting
                        // creates its entry through the factory, and a hit means the stored hash
                        // list equals the current list element by element.
                        val values = modifierDataList.map { it.modifierHash }
                        val cm = ComposeNodeDataFactory(2, values, layoutNode)
                        val cachedData = nodeCache.byDepth
                        val nodeScoped = cachedData.getOrPut(request.depth) { mutableMapOf() }
                        val cachedChildData = nodeScoped.getOrPut(id) { cm() }
                        val cachedChildData2 = cachedChildData as ComposeNodeData
                        val hit = cachedChildData2.modifierHashCodes == values

                        // On a miss with debug logging enabled, at most one line is logged, at the
                        // first stored hash that differs from or goes past the current list.
                        if (!hit && deps.logger.isLoggable(Logging.Level.DEBUG)) {
                            val modifierHashCodes = cachedChildData2.modifierHashCodes
                            for ((index, v) in modifierHashCodes.withIndex()) {
                                if (index < values.size && values[index] == v) continue
                                deps.logger.logDebug(
                                    "Modifier hash changed for node: $id, layoutInfo: $layoutNode, modifiers: ${
                                        modifierInfo.map { modifierData -> modifierData.modifier }
                                    } "
                                )
                                break
                            }
                        }

                        val ref = cachedChildData2.childrenRef
                        // On a miss the entry is replaced with the current hashes, but it keeps
                        // the same children reference.
                        if (!hit) {
                            cachedData.getOrPut(request.depth) { mutableMapOf() }[id] = ComposeNodeData(values, ref)
                        }

                        val modifierNodes = mutableListOf<ModifierNodeData>()
                        // The outer coordinator and its node are read by reflection. Any failure,
                        // or a missing field, gives a null start, which makes the sequence empty
                        // and leaves nothing to pair.
                        val backwardsNodes = run {
                            val outerNodeCoordinator = runCatching {
                                ComposeReflection.outerCoordinatorField.value?.get(layoutNode)
                            }.getOrNull()
                            val outerNode = if (outerNodeCoordinator != null) {
                                runCatching {
                                    ComposeReflection.outerNodeField.value?.get(outerNodeCoordinator) as? Modifier.Node
                                }.getOrNull()
                            } else {
                                null
                            }

                            generateSequence(outerNode, NextNodeFunction).toList()
                        }

                        val modifierIt = modifierDataList.iterator()
                        val backwardsIt = backwardsNodes.iterator()

                        // Modifiers and modifier nodes are paired by position, and pairing stops
                        // at the end of the shorter list.
                        while (modifierIt.hasNext() && backwardsIt.hasNext()) {
                            val modifier = modifierIt.next()
                            val cNode = backwardsIt.next()
                            modifierNodes.add(
                                ModifierNodeData(
                                    modifier,
                                    backwardsCompatNode = ModifierMapper.unwrapBackwardsCompatNode(cNode),
                                )
                            )
                        }

                        // A composition snapshot is built only when at least one paired node
                        // unwraps to a backwards-compatible node.
                        if (modifierNodes.any { it.backwardsCompatNode != null }) {
                            val id = newNode.id
                            val name = newNode.viewClassName
                            val density = layoutNode.density
                            val layoutDirection = layoutNode.layoutDirection
                            val offset = ocf.e()
                            val width = newNode.width
                            val height = newNode.height
                            val scale = viewNode.scaleY
                            val data = CompositionData(
                                name = name,
                                width = width,
                                height = height,
                                density = density,
                                layoutDirection = layoutDirection,
                                offset = offset,
                                modifiers = modifierNodes,
                                scale = scale,
                            )
                            val cacheData = deps.viewCache.snapshotCache
                            val cached = cacheData.c(id) as? ComposeSnapshot
                            // The snapshot is rebuilt when none is cached, when the width or
                            // height changed, or when the modifier hashes missed. Otherwise the
                            // cached one is reused, and the mask level falls back to LIGHT.
                            val cachedData = if (cached == null || cached.width != width ||  cached.height != height || !hit) {
                                val composeSnapshot = ComposeSnapshot(
                                    data,
                                    deps.viewCache.config.maskLevel ?: MaskLevel.LIGHT,
                                    deps.viewCache.logger,
                                )
                                cacheData.d(id, composeSnapshot)
                                composeSnapshot
                            } else {
                                cached
                            }

                            newNode.transientProps.bitmapRendering = cachedData
                        }

                        // A children reference whose get returns null yields no requests. Each
                        // child request gets the new node as owner, the same depth value and
                        // pixelOffset.
                        val requests = ref.get()?.let { children ->
                            buildList {
                                repeat(children.c) { i ->
                                    add(MeasureRequest(children.a[i] as LayoutInfo, newNode, request.depth, pixelOffset))
                                }
                            }
                        } ?: emptyList()
                        newNode to requests
                    } else {
                        // A hosted Android View is handed to the view branch as a holder whose
                        // parent is the new node.
                        newNode to listOf(ViewNodeHolder(interopView, newNode))
                    }
                }
            }
        }

        val (newNode, nextRequests) = result
        // Appending to the tail while removing from the head keeps the walk breadth-first.
        queue.addAll(nextRequests)
        return newNode
    }
}
