/*
 * Runnable that, when run, has the install activity that owns the stored download task update its
 * button state.
 */
package com.taltafen.furnituremod.awesomecraft.mccpminecraft.Activity;

public final class InstallTaskRunnable implements Runnable {
    @Override
    public final void run() {
        this.installTask.installActivity.updateButtonState();
    }


    public final FMActivity_Install.FileDownloadTask installTask;

    public InstallTaskRunnable(FMActivity_Install.FileDownloadTask fileDownloadTask) {
        this.installTask = fileDownloadTask;
    }
}
