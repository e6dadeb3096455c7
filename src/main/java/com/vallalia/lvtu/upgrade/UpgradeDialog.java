/*
 * Shows one upgrade prompt at a time: create refuses while an instance is held, and dismissCurrent
 * or onStop releases it. onCreate builds the button views. Pressing upgrade calls startUpgrade,
 * which swaps the buttons for a progress bar before starting the download, and a DownloadCallback
 * routes the download's events to updateProgress, showInstallButton or dismissal.
 */
package com.vallalia.lvtu.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.vallalia.lvtu.R;

public class UpgradeDialog extends Dialog {
    String title;
    String info;
    String downloadUrl;
    String apkPath;
    boolean forceUpgrade;

    static UpgradeDialog instance = null;
    /**
     * Returns null while another dialog is held, so callers must check the result before showing
     * it.
     */
    public static UpgradeDialog create(final Context ctx, final String title, final String info, final boolean forceUpgrade, final String apkUrl, final String apkName) {
        if (instance != null) {
            return null;
        }
        instance = new UpgradeDialog(ctx, title, info, forceUpgrade, apkUrl, apkName);
        return instance;
    }

    private UpgradeDialog(final Context ctx, final String title, final String info, final boolean forceUpgrade, final String apkUrl, final String apkPath) {
        super(ctx, R.style.AppTheme_UpgradeDialog);
        this.title = title;
        this.info = info;
        this.forceUpgrade = forceUpgrade;
        this.downloadUrl = apkUrl;
        this.apkPath = apkPath;
    }

    public static void dismissCurrent() {
        if (instance != null) {
            instance.dismiss();
        }
        instance = null;
    }

    UpgradeDialogViews views;
    final void updateProgress(final int current, final long total) {
        views.progressBar.setMax(100);
        // current is widened with 100L before the multiply so the product cannot overflow int. For
        // example, 512 of 2048 gives 25, and a total of 0 shows 0 instead of dividing by zero.
        views.progressBar.setProgress(total == 0 ? 0 : (int) (current * 100L / total));
    }

    final void showInstallButton(final String filePath) {
        views.showInstall(filePath);
    }

    final void startUpgrade() {
        views.showProgress();
        startDownload(downloadUrl);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        views = new UpgradeDialogViews(this, forceUpgrade);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the dialog stays open
        if (keyCode == 4) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        // Dialog calls onStop as it is dismissed, so clearing the instance here lets a later
        // create build a new dialog.
        super.onStop();
        dismissCurrent();
    }

    private void startDownload(String url) {
        ExifReader.download(url, new DownloadCallback(this));
    }
}
