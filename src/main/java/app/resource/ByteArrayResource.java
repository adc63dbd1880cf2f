/*
 * Wraps a byte array as a Glide Resource so that bytes can pass through Glide's resource pipeline.
 * The array length is the reported size.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * A null array fails here at construction. The array is kept by reference, not copied.
     */
    public ByteArrayResource(byte[] bArr) {
        Preconditions.checkNotNull(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    @Override // resource.Resource
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // resource.Resource
    public final int getSize() {
        return this.bytes.length;
    }

    /**
     * There is nothing to give back, so recycling leaves the array as it is.
     */
    @Override // resource.Resource
    public final void recycle() {
    }

    @Override // resource.Resource
    @NonNull
    public final byte[] get() {
        return this.bytes;
    }
}
