package app.core

import java.io.File
import kotlin.jvm.internal.Ref

// Reports the file path and size after writing
internal class FileWrittenMessage(
    val fileRef: Ref.ObjectRef<File>
) : Function0<String> {

    /**
     * The size is read from the file at call time, so it reflects the file as it is then.
     */
    override fun invoke(): String = "Wrote to file: ${fileRef.element.path} size=${fileRef.element.length()}"
}
