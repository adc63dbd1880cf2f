/*
 * Resolves the FLAC extractor constructor by reflection, so the extension classes are touched only
 * at call time. It returns null when the library reports itself unavailable. Also offers a
 * StringBuilder helper and an invoke that only casts.
 */
package app.serial;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FlacDecoderLoader implements extractor.ExtractorLoader.Extension.Loader, listeners.ServiceModule.Provider {

    public static String appendBooleanAndString(StringBuilder sb, boolean b, String suffix) {
        sb.append(b);
        sb.append(suffix);
        return sb.toString();
    }

    // Looks the FLAC extension up by reflection; null when its native library is not available.
    @Override
    public Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Boolean.TRUE.equals treats a null result as false; a missing class or method throws
        // instead of returning null.
        boolean isFlacAvailable = Boolean.TRUE.equals(
                Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                        .invoke(null));
        if (!isFlacAvailable) {
            return null;
        }
        // Returns the constructor that takes one int; asSubclass throws ClassCastException if the
        // class is not an Extractor.
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(extractor.Extractor.class)
                .getConstructor(Integer.TYPE);
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }
}
