package app.nativeload;

import android.content.Context;

/**
 * Entry point for loading a native library.
 */
public final class SoLoader {

    /**
     * Locates a library in a certain location.
     */
    public interface LibraryLocator {
    }

    /**
     * Declares no methods.
     */
    public interface LoadListener {

    }

    /**
     * A fresh LoaderImpl is built per call, so no state is shared between loads.
     */
    public static void load(Context context, String libraryName) {
        LoaderImpl loaderImpl = new LoaderImpl();
        loaderImpl.loadLibraries(context, libraryName);
    }
}
