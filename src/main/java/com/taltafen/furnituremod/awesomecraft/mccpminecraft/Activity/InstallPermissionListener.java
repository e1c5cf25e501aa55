/*
 * Handles the result of a Dexter multi-permission request for FMActivity_Install. When every
 * permission is granted, it stores a new FileDownloadTask in the activity's downloadTask field and
 * starts it with one URL: the string StringCipher.decrypt returns for a fixed constant, followed
 * by the activity's archive file name. When any permission is permanently denied, it shows a
 * dialog whose buttons go to SettingsClickListener and CancelClickListener. Rationale prompts are
 * answered by continuing the request at once.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.util.List;
import java.util.Objects;

import crypto.StringCipher;
import dialog.CancelClickListener;
import dialog.SettingsClickListener;

public final class InstallPermissionListener implements MultiplePermissionsListener {
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The inner-class creation ties the task to this same activity, and storing it in
            // downloadTask lets the activity reach the running download.
            this.installActivity.downloadTask = this.installActivity.new FileDownloadTask(this.installActivity);
            AsyncTask _asyncTask = this.installActivity.downloadTask;
            try {
                // A failure while building the URL or starting the task is only printed, so the
                // download simply does not begin.
                _asyncTask.execute(new String[]{StringCipher.decrypt("02C0B0FB30C45275A629D28EC6A14E27E3F04E007C77431E16C7B04E65F33EB8B8158806DBB72B1E141382F052D0E4F5A27D7B5D4E5B9548B36DA08CC4BD5490") + this.installActivity.archiveFileName});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Checked separately from the grant branch. A denial that is not permanent reaches neither
        // branch, so nothing is shown.
        if (report.isAnyPermissionPermanentlyDenied()) {
            FMActivity_Install installActivity = this.installActivity;
            Objects.requireNonNull(installActivity);
            AlertDialog.Builder builder = new AlertDialog.Builder(installActivity);
            builder.setTitle(R.string.permission_msg);
            builder.setMessage(R.string.permission_storage);
            SettingsClickListener positiveListener = new SettingsClickListener(installActivity);
            builder.setPositiveButton(R.string.dialog_settings, positiveListener);
            CancelClickListener negativeListener = new CancelClickListener();
            builder.setNegativeButton(R.string.dialog_option_cancel, negativeListener);
            builder.show();
        }
    }

    public final FMActivity_Install installActivity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing at once shows the system prompt again with no custom explanation first.
        permissionToken.continuePermissionRequest();
    }

    public InstallPermissionListener(com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity.FMActivity_Install installtActivity) {
        this.installActivity = installtActivity;
    }
}
