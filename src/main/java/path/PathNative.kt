package path

internal abstract class PathNative {

    companion object {
        // Loads the native path library when the class is first initialized.
        init {
            // Runs once per class load, before any subclass code, so native calls made after that
            // find their symbols.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
