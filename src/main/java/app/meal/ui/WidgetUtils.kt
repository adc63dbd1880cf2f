/*
 * Supplies the helpers behind the home-screen widgets: saving, finding, loading, cropping and
 * rounding meal images, attaching click callbacks to Glance modifiers, and enqueueing WorkManager
 * jobs that refresh each widget size. Images live in a private directory for each widget size,
 * named from WidgetSize.label. saveBitmap, getImagePath and clearWidgetImages all build paths the
 * same way, so a name saved by one is found or removed by the others. Update requests go through
 * enqueueWidgetUpdate, which picks the worker class for the size; updateAllWidgets and
 * awaitWidgetUpdates call it once per size, one after another.
 */
package app.meal.ui

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.compose.ui.unit.dp
import app.meal.WidgetBackground
import androidx.work.Operation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import androidx.concurrent.futures.await
import app.models.WidgetAction
import app.models.WidgetSize
import com.veltelio.uniwell.presentation.widgets.callback.StartActivityCallback
import com.veltelio.uniwell.presentation.widgets.callback.TrackMealCallback
import com.veltelio.uniwell.presentation.widgets.workers.LargeWidgetUpdateWorkManager
import com.veltelio.uniwell.presentation.widgets.workers.MediumWidgetUpdateWorkManager
import com.veltelio.uniwell.presentation.widgets.workers.SmallWidgetUpdateWorkManager
import com.veltelio.uniwell.presentation.widgets.workers.WorkerManagerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import widgetmodel.WidgetMeal

/**
 * Measured in dp where widgetBackground applies it; roundCorners takes its own pixel radius
 * instead.
 */
const val CORNER_RADIUS = 20f

/**
 * Returns the absolute path of the written file, or null when opening or writing fails; the stream
 * is closed in finally on both paths.
 */
fun saveBitmap(bitmap: Bitmap, context: Context, widgetSize: WidgetSize, imageName: String): String? {
    val directory = ContextWrapper(context).getDir("widget_${widgetSize.label}", Context.MODE_PRIVATE)
    val file = File(directory, "$imageName.jpg")
    var fileOutputStream: FileOutputStream? = null
    return try {
        fileOutputStream = FileOutputStream(file)
        // The bitmap is encoded as PNG at full quality, and the file name keeps the .jpg suffix
        // that getImagePath looks up.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        try {
            fileOutputStream?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun cropAndScale(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
    return try {
        // For a square target, the crop keeps the middle two thirds of the width and the full
        // height. Otherwise it keeps the full width and about 0.71 of the height. For example, a
        // 900x600 source with a non-square target gives restHeight 214 and a crop of
        // (0,86)-(900,514), which is 900x428 before scaling. With a square target the same source
        // is cropped to (150,0)-(750,600).
        val restWidth = if (targetWidth == targetHeight) bitmap.width / 3 else bitmap.width / 2
        val restHeight = if (targetWidth == targetHeight) bitmap.height / 2 else (bitmap.height / 2.8).toInt()
        val sourceRect = Rect(0, 0, bitmap.width, bitmap.height)
        val rect = Rect(sourceRect.centerX() - restWidth, sourceRect.centerY() - restHeight, sourceRect.centerX() + restWidth, sourceRect.centerY() + restHeight)
        val croppedBitmap = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), null, true)
        val resizedBitmap = Bitmap.createScaledBitmap(croppedBitmap, targetWidth, targetHeight, true)
        // createScaledBitmap can hand back the same object when no scaling is needed, so the crop
        // is recycled only when it is a separate bitmap.
        if (resizedBitmap != croppedBitmap) croppedBitmap.recycle()
        resizedBitmap
    } catch (e: Exception) {
        Logger.instance.log(e)
        // On any failure the uncropped, unscaled source is returned.
        bitmap
    }
}

fun roundCorners(bitmap: Bitmap, context: Context, radius: Int): Bitmap {
    // get() blocks the calling thread until Glide has produced the rounded copy, at original size
    // and with disk caching disabled.
    val roundedBitmap = Glide.with(context).asBitmap()
        .apply(RequestOptions().transform(RoundedCorners(radius)))
        .load(bitmap).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        .disallowHardwareConfig()
        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .get()
    // The input is recycled, so callers must use only the returned bitmap afterwards.
    bitmap.recycle()
    return roundedBitmap
}

fun Context.clearWidgetImages(widgetSize: WidgetSize) {
    ContextWrapper(this).let {
        // Every file except those whose base name is "gradient" is deleted; a null listing leaves
        // the directory untouched.
        it.getDir("widget_${widgetSize.label}", Context.MODE_PRIVATE)
            .listFiles()?.filterNot { file -> file.nameWithoutExtension == "gradient" }?.forEach { file -> file.delete() }
    }
}

fun enqueueWidgetUpdate(context: Context, widgetSize: WidgetSize, forceUpdate: Boolean): Operation {
    val workerClass = when (widgetSize) {
        WidgetSize.SmallWidgetSize -> SmallWidgetUpdateWorkManager::class.java
        WidgetSize.MediumWidgetSize -> MediumWidgetUpdateWorkManager::class.java
        WidgetSize.LargeWidgetSize -> LargeWidgetUpdateWorkManager::class.java
    }
    // forceUpdate reaches the worker as the "fetchData" input flag.
    val workRequest = OneTimeWorkRequest.Builder(workerClass).setInputData(workDataOf("fetchData" to forceUpdate)).build()
    val workManager = WorkManager.getInstance(context)
    // get() blocks until the query completes; the query covers all enqueued or running work of the
    // app, not just widget workers.
    val runningWorks = workManager.getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).build()).get()
    val runningWork = runningWorks?.firstOrNull { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

    // No work enqueued or running: enqueue a delayed dummy work first
    if (runningWork == null) {
        // The dummy request waits one day before running and is enqueued before the real update.
        val workRequest = OneTimeWorkRequest.Builder(WorkerManagerUtils.DummyWorker::class.java)
            .addTag("DummyWorker").setInitialDelay(1, TimeUnit.DAYS).build()
        workManager.enqueue(listOf(workRequest))
    }
    // The returned Operation tracks only the enqueueing of the size-specific worker.
    return workManager.enqueue(listOf(workRequest))
}

fun Context.getImagePath(widgetSize: WidgetSize, imageName: String): String? {
    val file = File(ContextWrapper(this).getDir("widget_${widgetSize.label}", Context.MODE_PRIVATE), "$imageName.jpg")
    // Null means no image of that name has been saved for this size, or it was cleared.
    return if (file.exists()) file.absolutePath else null
}

fun loadBitmap(imagePath: String?): Bitmap? {
    // A null path, a missing file, or undecodable data all yield null.
    if (imagePath == null) return null
    return try {
        FileInputStream(File(imagePath)).use { BitmapFactory.decodeStream(it) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    }
}

fun GlanceModifier.appStartActivityClickable(widgetSize: WidgetSize, widgetAction: WidgetAction, trackedMeal: WidgetMeal?): GlanceModifier {
    // Without a meal the callback gets no parameters; otherwise it receives the size and action
    // labels plus the meal's identifiers.
    return if (trackedMeal == null) {
        clickable(actionRunCallback<StartActivityCallback>())
    } else {
        clickable(
            actionRunCallback<StartActivityCallback>(
                actionParametersOf(
                    StartActivityCallback.widgetSizeKey to widgetSize.label,
                    StartActivityCallback.actionKey to widgetAction.label,
                    StartActivityCallback.courseCalculationIdKey to trackedMeal.courseCalculationId,
                    StartActivityCallback.courseIdKey to trackedMeal.courseId,
                    StartActivityCallback.alteTorKey to trackedMeal.alteTor,
                )
            )
        )
    }
}

fun GlanceModifier.widgetBackground(widgetSize: WidgetSize, background: WidgetBackground, meal: WidgetMeal?): GlanceModifier {
    // Rounds the corners and makes the whole background open the app with the Open action for the
    // given meal.
    val rounded = when (background) {
        WidgetBackground.Default -> cornerRadius(CORNER_RADIUS.dp)
    }
    return rounded.appStartActivityClickable(widgetSize, WidgetAction.Open, meal)
}

fun GlanceModifier.appTrackUntrackMealClickable(widgetSize: WidgetSize, meal: WidgetMeal): GlanceModifier {
    return clickable(
        actionRunCallback<TrackMealCallback>(
            actionParametersOf(
                TrackMealCallback.widgetSizeKey to widgetSize.label,
                TrackMealCallback.courseCalculationIdKey to meal.courseCalculationId,
                TrackMealCallback.trackedKey to !meal.isTracked,
            ),
        ),
    )
}

suspend fun updateAllWidgets(context: Context, forceUpdate: Boolean) {

    val updateSizes = listOf(WidgetSize.SmallWidgetSize, WidgetSize.MediumWidgetSize, WidgetSize.LargeWidgetSize)

    // Awaiting Operation.result waits only until each request is enqueued, not until its worker
    // finishes; sizes are handled strictly in order.
    updateSizes.forEach { widgetSize ->
        enqueueWidgetUpdate(context, widgetSize, forceUpdate).result.await()
    }
}

suspend fun awaitWidgetUpdates(context: Context, widgetSize: WidgetSize) {
    // The passed size comes first, followed by Medium and Large, so passing Medium or Large
    // enqueues that size twice. Each request runs without forced fetching.
    val updateSizes = listOf(widgetSize, WidgetSize.MediumWidgetSize, WidgetSize.LargeWidgetSize)

    updateSizes.forEach { size ->
        enqueueWidgetUpdate(context, size,false).result.await()
    }
}
