package com.veltelio.uniwell

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import playbilling.PlayStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import com.veltelio.uniwell.host.ShadowRiveAnimationView
import com.veltelio.uniwell.host.ShadowRiveTextureView
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command: runs the program as Android would, in Robolectric, its host. The backend
 * stand-in starts at the app's api_base_url, then the Application from the manifest, then the launcher
 * activity; each activity that the current one starts is started in turn. The steps of the system property
 * `start.steps` (separated by `;`) are then applied one by one: `tap:TEXT_OR_ID`, `type:ID_OR_LABEL=TEXT`,
 * `tapafter:TEXT` and `tapbefore:TEXT` (a control that shows no text: the tappable Compose node after or before the one
 * that holds TEXT, in the order of the screen; `#N` takes the Nth), `back`, `wait:SECONDS`, and the host's side of the
 * remote configuration and the store, as a test's own calls:
 * `config:KEY=VALUE` (a remote configuration value), `store:ID=PRICE` and `subscription:ID=PRICE` (a one-time product or
 * a subscription that the store stand-in sells, at PRICE US dollars), `approve` (the store lets the next purchase
 * through), `allow` (the person allows the permission that the screen asked for last, such as the camera), `launch` or
 * `launch:LINK` (the person opens the app again from the launcher, with a link). `back` from an activity that another one
 * opened returns to that one, as on a phone. After the start and after each step the visible screen is printed (view ids and texts, Compose
 * texts) and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowRiveAnimationView::class, ShadowRiveTextureView::class])
class StartProgram {

    private lateinit var current: Activity
    private lateinit var controller: ActivityController<out Activity>
    /** The activities below the current one, as a phone keeps them (the latest last). */
    private val below = ArrayDeque<ActivityController<out Activity>>()
    private val config = mutableMapOf<String, String>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // As on a phone, the manifest's start-up provider runs its initializers (the host creates no manifest provider).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // As on a phone, the app counts as installed (from a store), so its install source can be read.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        BackendServer.start(app.getString(R.string.api_base_url))
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "the manifest names no launcher activity"
        }
        open(launch)
        show("start")
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { index, step ->
            apply(step)
            show("step ${index + 1}: $step")
        }
    }

    private fun open(intent: Intent) {
        // As on a phone, the activity that opened this one stops below it, unless it has finished.
        if (::controller.isInitialized && !current.isDestroyed) if (current.isFinishing) controller.pause().stop().destroy() else below.addLast(controller.pause().stop())
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(cls, intent).setup()
        current = controller.get()
        settle()
    }

    /**
     * Lets a second pass, as between a person's steps (click throttles and delayed work see the time), runs the
     * main looper until it is idle, and follows each activity that the current one starts.
     */
    private fun settle() {
        pass(1)
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(current).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next?.component != null) open(next)
        else if (current.isFinishing && below.isNotEmpty()) {
            // As on a phone, a finished activity closes and the one below it comes back.
            controller.pause().stop().destroy()
            controller = below.removeLast().restart().resume().topActivityResumed(true)
            current = controller.get()
            settle()
        }
    }

    /**
     * Lets [seconds] pass on the main looper's clock in steps of 100 ms, each as long in real time, so that the
     * background threads' results (network, database) arrive at about the time they would on a phone.
     */
    private fun pass(seconds: Long) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** The window on top: the latest dialog while it shows over the current activity, else the current activity's. */
    private fun screenRoot(): View = topDialog()?.window?.decorView ?: current.window.decorView

    private fun topDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && activityOf(it.context) == current }

    private fun activityOf(context: Context): Context? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }

    private fun apply(step: String) {
        val root = screenRoot()
        when {
            step.startsWith("wait:") -> pass(step.removePrefix("wait:").toLong())
            // Back closes the dialog on top first, as on a phone.
            step == "back" -> (topDialog() as? androidx.activity.ComponentDialog)?.onBackPressedDispatcher?.onBackPressed()
                ?: (current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: current.onBackPressed()
            step.startsWith("tap:") -> {
                val key = step.removePrefix("tap:")
                val view = find(root, key)
                if (view != null) {
                    // A disabled control takes no tap, as on a phone.
                    val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
                    if (target.isEnabled) target.performClick() else println("   '$key' is disabled")
                } else {
                    val node = findNode(root, key) ?: error("nothing called '$key' on screen")
                    val clickable = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                        ?: error("'$key' can't be tapped")
                    tapNode(clickable, key)
                }
            }
            step.startsWith("tapafter:") || step.startsWith("tapbefore:") -> {
                // A control that shows no text (an icon, a glass, an arrow), as a person finds it: the Nth tappable
                // Compose node after (or before) the control that holds TEXT, in the order of the screen.
                val (key, nth) = step.substringAfter(':').split('#', limit = 2).let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
                val nodes = Semantics.nodes(root)
                val label = nodes.firstOrNull { key in labels(it) } ?: error("nothing called '$key' on screen")
                val anchor = generateSequence(label) { it.parent }.firstOrNull(Semantics::clickable) ?: label
                val order = nodes.filter { Semantics.clickable(it) || it.id == anchor.id }
                val at = order.indexOfFirst { it.id == anchor.id } + if (step.startsWith("tapafter:")) nth else -nth
                tapNode(order.getOrNull(at) ?: error("no tappable control $nth ${step.substringBefore(':').removePrefix("tap")} '$key'"), step)
            }
            step.startsWith("type:") -> {
                val (target, text) = step.removePrefix("type:").split('=', limit = 2)
                val view = find(root, target) as? EditText
                if (view != null) view.setText(text) else {
                    // The field, or the field that holds the label (such as its placeholder).
                    val node = findNode(root, target)?.let { generateSequence(it) { n -> n.parent } }
                        ?.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
                        ?: error("no text field '$target' on screen")
                    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                }
            }
            step.startsWith("config:") -> {
                val (key, value) = step.removePrefix("config:").split('=', limit = 2)
                config[key] = value
                FirebaseRemoteConfig.getInstance().apply { setFetchedValues(config); activate() }
            }
            step.startsWith("store:") || step.startsWith("subscription:") -> {
                val (id, price) = step.substringAfter(':').split('=', limit = 2)
                checkNotNull(PlayStoreStandIn.installed).addProduct(id, isSubscription = step.startsWith("subscription:"),
                    priceMicros = (price.toBigDecimal() * 1_000_000.toBigDecimal()).toLong(), currencyCode = "USD")
            }
            step == "approve" -> checkNotNull(PlayStoreStandIn.installed).approveNextPurchase()
            // The system's permission dialog: the person allows what the screen asked for last (such as the camera).
            step == "allow" -> {
                val request = shadowOf(current).lastRequestedPermission ?: error("no permission was asked for")
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            step == "launch" || step.startsWith("launch:") -> {
                val app = RuntimeEnvironment.getApplication()
                // As on a phone, the screen that the person leaves closes (its dialogs close with it).
                current.finish()
                controller.pause().stop()
                shadowOf(Looper.getMainLooper()).idle()
                controller.destroy()
                open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                    .setData(step.substringAfter("launch:", "").takeIf { it.isNotEmpty() }?.let(Uri::parse)))
            }
            else -> error("unknown step '$step'")
        }
        settle()
    }

    /** A Compose control takes the tap; a disabled one takes none, as on a phone. */
    private fun tapNode(node: SemanticsNode, key: String) =
        if (SemanticsProperties.Disabled in node.config) println("   '$key' is disabled") else Semantics.tap(node)

    private fun find(view: View, key: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (idName(view) == key || (view as? TextView)?.text?.toString() == key) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key)?.let { return it }
        return null
    }

    private fun findNode(view: View, key: String): SemanticsNode? = Semantics.nodes(view).firstOrNull { key in labels(it) }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun show(title: String) {
        val root = screenRoot()
        val dialog = if (root != current.window.decorView) " dialog" else ""
        val left = if (current.isFinishing && below.isEmpty()) ", finished with nothing below it: the app has closed" else ""
        val out = StringBuilder("== ${current.javaClass.name}$dialog ($title)$left\n")
        describe(root, 1, out)
        print(out)
        val dir = File("target/screens").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "screen-${dir.list()!!.size}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" }.orEmpty()
        val id = idName(view)?.let { " #$it" }.orEmpty()
        if (text.isNotEmpty() || id.isNotEmpty()) out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
        if (view is ViewRootForTest) {
            Semantics.nodes(view).map(::labels).filter { it.isNotEmpty() }
                .forEach { out.append("  ".repeat(depth + 1)).append("compose ").append(it.joinToString(" / ") { "\"$it\"" }).append('\n') }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        }
    }
}
