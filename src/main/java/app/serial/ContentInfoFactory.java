/*
 * Creates a ContentInfo builder and passes the clip data and source straight to the platform
 * constructor.
 */
package app.serial;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoFactory {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
