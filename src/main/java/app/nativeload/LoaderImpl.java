package app.nativeload;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Loads a native library: from the system's library path when it is there, otherwise from the
 * app's apk, whose entry for one of the device's ABIs is copied into the app's "lib" folder first.
 */
public final class LoaderImpl {

    public void log(String format, Object... args) {
        Log.d("SoLoader", String.format(format, args));
    }

    /**
     * The system library path is tried first. Only an UnsatisfiedLinkError from there falls back
     * to the copy inside the apk.
     */
    public void loadLibraries(Context context, String libraryName) {
        try {
            System.loadLibrary(libraryName);
            return;
        } catch (UnsatisfiedLinkError e) {
            log("%s is not on the library path, looking in the apk", libraryName);
        }
        // mapLibraryName adds the platform's prefix and suffix. On Android, "foo" becomes
        // "libfoo.so".
        String fileName = System.mapLibraryName(libraryName);
        ApkLibraryLocator locator = new ApkLibraryLocator();
        ApkLibraryLocator.ApkEntry entry = locator.findLibrary(context, Build.SUPPORTED_ABIS, fileName, this);
        if (entry == null) {
            throw new LoaderException("Could not find '" + fileName + "'. Looked for: "
                    + Arrays.toString(Build.SUPPORTED_ABIS));
        }
        // Each load writes over any earlier copy of the same name in the private "lib" folder.
        File target = new File(context.getDir("lib", Context.MODE_PRIVATE), fileName);
        try (InputStream in = entry.zipFile.getInputStream(entry.zipEntry);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new LoaderException("Could not extract '" + fileName + "': " + e.getMessage());
        } finally {
            // The apk's zip file is closed whether the copy succeeded or threw.
            locator.closeQuietly(entry.zipFile);
        }
        // System.load needs the absolute path of the extracted file, unlike loadLibrary.
        System.load(target.getAbsolutePath());
    }
}
