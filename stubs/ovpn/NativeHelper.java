// Stand-in for the OpenVPN engine's native-library helper (the native OpenVPN process and its management socket are not
// part of this build): where its binary would be, and how a process is described.
package ovpn;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger;

public final class NativeHelper {
    public static final Logger logger = new Logger("NativeHelper");

    /** The app's native library folder. */
    public static ArrayList<String> getLibraryDirs(Context context) {
        ArrayList<String> dirs = new ArrayList<>();
        String dir = context.getApplicationInfo().nativeLibraryDir;
        if (dir != null) {
            dirs.add(dir);
        }
        return dirs;
    }

    /** A process to start: its arguments, environment and library path. */
    public static final class ProcessSpec {
        public final List<String> args;
        public final Map<String, String> env;
        public final String libraryPath;

        public ProcessSpec(List<String> args, Map<String, String> env, String libraryPath) {
            this.args = args;
            this.env = env;
            this.libraryPath = libraryPath;
        }
    }
}
