package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.sun.net.httpserver.HttpServer;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import configserver.ConfigServer;
import testing.Loopers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private FMActivity_Install install;

    @Before
    public void openInstallScreen() throws Exception {
        testing.Providers.installAll();
        // Storage is granted before the screen opens, so it never stops to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // These are the extras the detail screen passes; the size text is built from
        // size_archive_file.
        Intent fromDetail = new Intent().putExtra("item_archive_file", "sofa.mcaddon").putExtra("product_image", "sofa.png")
                .putExtra("product_name", "Sofa").putExtra("product_status", "Sofa").putExtra("size_archive_file", "2 MB");
        install = Robolectric.buildActivity(FMActivity_Install.class, fromDetail).setup().get();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The download lands in the app's files directory under the archive's name.
     */
    private File archive() {
        return new File(install.getFilesDir(), "sofa.mcaddon");
    }

    private void download(byte[] content) throws Exception {
        File served = folder.newFolder();
        Files.write(new File(served, "sofa.mcaddon").toPath(), content);
        // Port 0 lets the server pick a free port, which is then read back for the URL.
        server = ConfigServer.start(0, served);
        // Each download gets a new task in place of the screen's own, aimed at the local server.
        install.downloadTask = install.new FileDownloadTask(install);
        install.downloadTask.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/sofa.mcaddon");
    }

    @Test
    public void showsTheProductsSizeAndDownloadsItsArchiveThenOpensItInTheGame() throws Exception {
        assertEquals("Size: 2 MB", install.productSizeText.getText().toString());
        assertEquals(View.VISIBLE, install.installButton.getVisibility());

        // 64 KiB is 65536 bytes, which must all arrive for the progress to reach 100.
        download(new byte[64 * 1024]);
        Loopers.idleUntil(() -> install.openButton.getVisibility() == View.VISIBLE);

        assertEquals(64 * 1024, archive().length());
        assertEquals(100, install.progressBar.getProgress());
        // The wake lock must be released once the download ends.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        install.openButton.performClick();
        Intent open = shadowOf(install).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The archive is shared through the package's ".provider" authority under the "files"
        // path.
        assertEquals("content://" + install.getPackageName() + ".provider/files/sofa.mcaddon", open.getDataString());
    }

    @Test
    public void openWithoutTheGameSaysItIsNotInstalled() throws Exception {
        Files.write(archive().toPath(), new byte[]{1});
        // With checkActivities on, starting an activity that nothing handles fails, which stands
        // for the game being absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        install.onClickBtnOpenFinish(install.openButton);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("does not have Minecraft PE"));
    }

    @Test
    public void cancelRemovesThePartialArchive() throws Exception {
        // At 8 MiB the archive is large enough that the cancel lands mid-download.
        download(new byte[8 * 1024 * 1024]);
        Loopers.idleUntil(() -> archive().exists());

        install.cancelButton.performClick();
        Loopers.idleUntil(() -> install.downloadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(archive().exists());
        assertEquals(View.VISIBLE, install.installButton.getVisibility());
    }

    @Test
    public void aDownloadBrokenOffLeavesNoArchiveBehind() throws Exception {
        // The raw socket announces a chunk of 0x1000, or 4096 bytes, sends it, then closes without
        // the final zero-length chunk, so the read fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    // The request is read before replying so the client is not cut off while it is
                    // still sending.
                    client.getInputStream().read(new byte[4096]);
                    OutputStream out = client.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes());
                    out.write(new byte[4096]);
                    out.write("\r\n".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            install.downloadTask = install.new FileDownloadTask(install);
            install.downloadTask.execute("http://127.0.0.1:" + socket.getLocalPort() + "/sofa.mcaddon");
            // The wait stays inside the try so the socket is still open while the task runs.
            Loopers.idleUntil(() -> install.downloadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(archive().exists());
        assertEquals(View.VISIBLE, install.installButton.getVisibility());
    }

    @Test
    public void theHiddenDownloadAddressEndsInTheErrorPath() throws Exception {
        // The screen's own button uses its built-in address, which must end in the error path.
        install.installButton.performClick();
        Loopers.idleUntil(() -> install.downloadTask != null
                && install.downloadTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(archive().exists());
        assertEquals(View.VISIBLE, install.installButton.getVisibility());
    }

    @Test
    public void aPermanentlyDeniedPermissionLeadsToTheAppsSettings() throws Exception {
        // The report's constructor and its adder are private, so reflection builds a denied
        // report.
        Constructor<MultiplePermissionsReport> constructor = MultiplePermissionsReport.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        MultiplePermissionsReport report = constructor.newInstance();
        Method deny = MultiplePermissionsReport.class.getDeclaredMethod("addDeniedPermissionResponse", PermissionDeniedResponse.class);
        deny.setAccessible(true);
        // The true argument marks the denial as permanent, which is the case that leads to the
        // settings.
        deny.invoke(report, PermissionDeniedResponse.from("android.permission.WRITE_EXTERNAL_STORAGE", true));

        new InstallPermissionListener(install).onPermissionsChecked(report);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(install).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + install.getPackageName(), settings.getDataString());
    }
}
