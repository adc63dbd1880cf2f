/*
 * Lets Glide read one ByteBuffer again from its start. The nested factory builds one rewinder for
 * each buffer Glide hands it, and each rewinder keeps only that buffer.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static final class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public final DataRewinder<ByteBuffer> build(@NonNull ByteBuffer byteBuffer) {
            return new ByteBufferRewinder(byteBuffer);
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * The buffer is not cleared or released here.
     */
    @Override // com.bumptech.glide.load.data.DataRewinder
    public final void cleanup() {
    }

    /**
     * Only the position is reset to zero and the limit is kept, so a buffer read to position 10
     * with limit 40 again offers 40 bytes. The call goes through Buffer so that it binds to
     * Buffer.position(int), not to the ByteBuffer override added in Java 9.
     */
    @Override // com.bumptech.glide.load.data.DataRewinder
    @NonNull
    public final ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }
}
