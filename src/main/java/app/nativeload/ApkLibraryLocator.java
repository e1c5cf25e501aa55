package app.nativeload;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import util.StringBuilders;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Locates native libraries embedded into apk files.
 */
public final class ApkLibraryLocator implements SoLoader.LibraryLocator {

    /**
     * Find an apk entry for the specified library name and list of abis.
     *
     * @param context  context
     * @param abis     a list of abis to look for inside an apk.
     * @param libName  the name of the library.
     * @param sTracker a {@link LoaderImpl} instance.
     * @return an {@link ApkEntry} for the matching library name and abi, or null if none was found.
     */
    public ApkLibraryLocator.ApkEntry findLibrary(Context context, String[] abis, String libName,
                                                  LoaderImpl sTracker) {
        // The base apk is always searched first, then each split apk in the order the system lists
        // them.
        final ApplicationInfo ai = context.getApplicationInfo();
        String[] apks;
        if (ai.splitSourceDirs == null || ai.splitSourceDirs.length == 0) {
            apks = new String[]{ai.sourceDir};
        } else {
            apks = new String[ai.splitSourceDirs.length + 1];
            apks[0] = ai.sourceDir;
            System.arraycopy(ai.splitSourceDirs, 0, apks, 1, ai.splitSourceDirs.length);
        }

        ZipFile zipFile = null;
        for (final String apk : apks) {
            int tries;
            // Opening the apk is tried up to five times, stopping at the first success;
            // IOExceptions are swallowed.
            for (tries = 0; tries < 5; tries++) {
                try {
                    zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (final IOException e) {
                    // retry
                }
            }

            // We couldn't read the apk file on disk. Retry next apk file.
            if (zipFile == null) {
                continue;
            }

            // Look up the library entry for each abi, up to 5 attempts.
            for (int attempts = 0; attempts < 5; attempts++) {
                // Abis are tried in array order, so the first abi with a matching entry wins.
                for (final String abi : abis) {
                    // Entry names take the form lib/<abi>/<libName>, e.g. lib/arm64-v8a/libfoo.so
                    // when the separator is '/'.
                    final String entryName = StringBuilders.of("lib")
                            .append(File.separatorChar)
                            .append(abi)
                            .append(File.separatorChar)
                            .append(libName).toString();
                    sTracker.log("Looking for %s in APK %s...", entryName, apk);
                    final ZipEntry soFile = zipFile.getEntry(entryName);
                    if (soFile != null) {
                        // The open ZipFile is handed to the caller, who must close it; it is only
                        // closed here when no entry matches.
                        return new ApkEntry(zipFile, soFile);
                    }
                }
            }
            closeQuietly(zipFile);
            zipFile = null;
        }
        // Null when no apk opens or none holds the library under any abi.
        return null;
    }

    /**
     * Close failures are ignored; a null argument is a no-op.
     */
    public void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Container for a {@link ZipFile} and a {@link ZipEntry} containing the library archive.
     */
    public static final class ApkEntry {
        /**
         * Fields are public and mutable; the holder owns the open archive.
         */
        public ZipFile zipFile;
        public ZipEntry zipEntry;

        public ApkEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
