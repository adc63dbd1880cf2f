/*
 * renderScreen checks its arguments against the composer's change flags. When nothing relevant
 * changed, it skips. Otherwise it emits a screen node built from ScreenNodeFactory and sets the
 * dao, unit system, IntValue(1) and null content on that node. Afterwards it registers a restart
 * object with the current scope. isEnabled returns true after calling blockingGet with
 * ResultSelector.
 */
package ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import values.IntValue

fun renderScreen(
    playingItemDao: PlayingItemDao,
    unitSystem: UnitSystem?,
    m: Int,
    eatingScheduleContent: EatingScheduleContent?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer.h(491792371)
    var dirty = if (changed and 6 == 0) {
        (if (composerImpl.M(playingItemDao)) 4 else 2) or changed
    } else {
        changed
    }
    var content: EatingScheduleContent? = null
    if (changed and 48 == 0) {
        dirty = dirty or (if (composerImpl.M(null)) 32 else 16)
    }
    // When this bit of changed1 is set, unitSystem is not compared, and the render branch uses
    // UnitSystem.Companion in its place.
    val unitSystemDefault = changed1 and 4
    if (unitSystemDefault != 0) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or (if (composerImpl.M(unitSystem)) 256 else 128)
    }
    val system: UnitSystem?
    var mode = m
    // Skip when nothing changed since the last composition
    if (dirty or 27648 and 9363 == 9362 && composerImpl.i()) {
        composerImpl.G()
        system = unitSystem
        content = eatingScheduleContent
    } else {
        system = if (unitSystemDefault != 0) UnitSystem.Companion else unitSystem
        composerImpl.x(135631275)
        composerImpl.W(false)
        val factory = ScreenNodeFactory.instance
        composerImpl.x(-1115894518)
        composerImpl.x(1886828752)
        if (composerImpl.a !is NodeApplier) {
            invalidApplier()
        }
        composerImpl.k()
        if (composerImpl.O) {
            composerImpl.F(ScreenNodeConstructor(factory))
        } else {
            composerImpl.o()
        }
        // Each Updater.set hands one value to its setter object for the node.
        Updater(composerImpl).set(playingItemDao, SetPlayingItemDao.instance)
        Updater(composerImpl).set(system, SetUnitSystem.instance)
        Updater(composerImpl).set(IntValue(1), SetIntValue.instance)
        Updater(composerImpl).set(null, SetContent.instance)
        composerImpl.W(true)
        composerImpl.W(false)
        composerImpl.W(false)
        mode = 1
    }
    val scope = composerImpl.Y()
    // The restart object captures the system, mode and content chosen above. When Y() returns
    // null, nothing is stored.
    if (scope != null) {
        scope.d = RenderScreenRestart(playingItemDao, system, mode, content, changed, changed1)
    }
}

val MealCalculationArgs.isEnabled: Boolean
    get() {
        // The folded result is not used
        foo.blockingGet(null, ResultSelector.instance)
        return true
    }
