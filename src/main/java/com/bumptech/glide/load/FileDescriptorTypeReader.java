/*
 * Detects an image's type from a file descriptor for one parser at a time. Its handling of the
 * rewinder and the stream matches FileDescriptorOrientationReader: rewindAndGet runs before and
 * after, and the stream is closed on every path.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorTypeReader implements ImageHeaderReaders.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool byteArrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Close errors are ignored so that only the parser's result or exception comes out.
     * rewindAndGet runs on both paths before the method returns or rethrows.
     */
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            // The stream buffer comes from the byte array pool.
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            type = imageHeaderParser.getType(recyclableBufferedInputStream);
        } catch (Throwable th) {
            if (recyclableBufferedInputStream != null) {
                try {
                    recyclableBufferedInputStream.close();
                } catch (IOException e) {
                }
            }
            rewinder.rewindAndGet();
            throw th;
        }
        try {
            recyclableBufferedInputStream.close();
        } catch (IOException e) {
        }
        rewinder.rewindAndGet();
        return type;
    }
}
