package app.nativeload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void useApkWith(String entryName) throws Exception {
        File apk = folder.newFile("base.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(entryName));
            // The entry holds just the four ELF magic bytes, because only its name is looked up
            // here.
            zip.write(new byte[]{0x7f, 'E', 'L', 'F'});
            zip.closeEntry();
        }
        context.getApplicationInfo().sourceDir = apk.getPath();
        // With no split APKs, the base APK written above is the only archive that names a library.
        context.getApplicationInfo().splitSourceDirs = null;
    }

    @Test
    public void findsTheLibraryForTheDeviceAbiInTheApk() throws Exception {
        // Any ABI the device lists should match, so the last one is used here.
        String abi = Build.SUPPORTED_ABIS[Build.SUPPORTED_ABIS.length - 1];
        String entryName = "lib" + File.separatorChar + abi + File.separatorChar + "libtunnel.so";
        useApkWith(entryName);

        ApkLibraryLocator.ApkEntry entry = new ApkLibraryLocator()
                .findLibrary(context, Build.SUPPORTED_ABIS, "libtunnel.so", new LoaderImpl());

        assertEquals(entryName, entry.zipEntry.getName());
        entry.zipFile.close();
        // An ABI list that matches no entry in the APK gives null rather than an exception.
        assertNull(new ApkLibraryLocator().findLibrary(context, new String[]{"mips"}, "libtunnel.so", new LoaderImpl()));
    }

    @Test
    public void reportsALibraryThatIsNowhere() throws Exception {
        useApkWith("lib/none/libother.so");

        LoaderException error = assertThrows(LoaderException.class, () -> SoLoader.load(context, "tunnel"));

        // The message carries the mapped file name (for example libtunnel.so on Linux), not the
        // bare name.
        assertTrue(error.getMessage(), error.getMessage().contains(System.mapLibraryName("tunnel")));
    }
}
