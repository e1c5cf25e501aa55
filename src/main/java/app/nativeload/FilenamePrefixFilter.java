package app.nativeload;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that start with a given prefix.
 */
public final class FilenamePrefixFilter implements FilenameFilter {

    public final String prefix;

    public FilenamePrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive; an empty prefix accepts every name.
        return name.startsWith(prefix);
    }
}
