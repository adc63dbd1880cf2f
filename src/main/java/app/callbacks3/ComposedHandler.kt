/*
 * Wraps one owner object and implements several callback interfaces. Each method casts owner to
 * the type its caller needs and forwards to it. The async function hands input to a static helper
 * of a library legacy stub. The two session tasks call into the owner's fields or add the owner as
 * a media item list. The constructor hook allocates the owner class, and the insets listener
 * reports insets to a dialog fragment. A method called on an instance built with an owner of
 * another type throws ClassCastException.
 */
package app.callbacks3

import android.view.View
import androidx.core.graphics.Insets
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import app.dialog.BaseDialogFragment

/**
 * Single-object adapter implementing several callback interfaces.
 */

    class ComposedHandler(val owner: Any?) : AsyncFunction<Any?, Any?>,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask,
        androidx.media3.session.MediaSessionStub.SessionTask,
        androidx.core.view.OnApplyWindowInsetsListener,
        ObjectConstructor<Any?>
    {
        override fun apply(input: Any?): ListenableFuture<Any?> {
            return androidx.media3.session.MediaLibraryServiceLegacyStub.l(owner as androidx.media3.session.MediaLibraryServiceLegacyStub, input as IsUserTempUseCase?)
        }

        override fun c(controller: androidx.media3.session.MediaSession.ControllerInfo) {
            (owner as androidx.media3.session.MediaSessionLegacyStub).g.t.h()
        }

        override fun d(session: androidx.media3.session.MediaSessionImpl, controller: androidx.media3.session.MediaSession.ControllerInfo,
                          value: Int
        ): Any? {
            // owner itself is passed as the list of items to add; the Int value is not used.
            return session.onAddMediaItemsOnHandler(controller, owner as com.google.common.collect.ImmutableList<*>)
        }

        override fun construct(): Any? {
            owner as Class<*>
            try {
                // UnsafeAllocator creates the object without running any constructor, so its
                // fields keep default values. Any failure is rethrown as a RuntimeException
                // carrying the cause.
                return UnsafeAllocator.INSTANCE.newInstance(owner)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $owner. Registering an InstanceCreator or a TypeAdapter for this type, "
                            + "or adding a no-args constructor may fix this problem.", e
                )
            }
        }

        override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
            owner as BaseDialogFragment
            // Insets for type mask 7 are passed to the fragment. The same insets object is
            // returned unchanged, so later listeners still receive it.
            val type: Insets = insets.getInsets(7)
            owner.onInsetsApplied(type)
            return insets
        }
}
