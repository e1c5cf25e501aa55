/*
 * Reads an image's EXIF-style orientation from a file descriptor. getOrientation opens a buffered
 * stream on the descriptor and lets one parser read it. It calls rewindAndGet before opening and
 * again after reading, on both the success path and the failure path.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorOrientationReader implements ImageHeaderReaders.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool byteArrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Close errors are swallowed so that the caller gets either the parsed orientation or the
     * parser's own throwable. If the parser throws, rewindAndGet still runs and the throwable is
     * rethrown unchanged.
     */
    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        int orientation;
        try {
            // The buffered stream takes its byte array from the shared pool rather than allocating
            // a new one.
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
            orientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, byteArrayPool);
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
        return orientation;
    }
}
