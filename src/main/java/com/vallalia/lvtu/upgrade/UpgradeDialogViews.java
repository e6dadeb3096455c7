/*
 * Builds and swaps the button area of the upgrade dialog. The constructor looks up the title, info
 * and button container views, then fills the container for a forced upgrade (one upgrade button)
 * or an optional one (a later button and an upgrade button). showProgress later replaces the
 * buttons with a horizontal progress bar, and showInstall replaces that with an install button.
 * Each stage clears the container before adding its own views.
 */
package com.vallalia.lvtu.upgrade;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.utils.DensityUtils;

class UpgradeDialogViews {

    final UpgradeDialog dialog;
    /**
     * Stays null until showProgress runs, so the dialog's updateProgress relies on startUpgrade
     * having called showProgress first.
     */
    ProgressBar progressBar;
    Button upgradeButton;
    Button laterButton;
    LinearLayout buttonContainer;
    TextView titleView;
    TextView infoView;
    /**
     * Uses findViewById on the dialog, so it must run after the dialog's setContentView, which is
     * the order UpgradeDialog.onCreate follows.
     */
    UpgradeDialogViews(final UpgradeDialog dialog, final boolean forceUpgrade) {
        this.dialog = dialog;
        titleView = (TextView) dialog.findViewById(R.id.upgrade_title);
        infoView = (TextView) dialog.findViewById(R.id.upgrade_info);
        buttonContainer = (LinearLayout) dialog.findViewById(R.id.button_group);
        if (forceUpgrade) {
            showForceUpgrade();
        } else {
            showOptionalUpgrade();
        }
    }

    private int toPx(final int dpNum) {
        return DensityUtils.dpToPx(dialog.getContext(), dpNum);
    }
    private void showForceUpgrade() {
        // Both dimensions fill the parent, so the lone upgrade button takes the container's full
        // size; the other buttons get a fixed 40-unit height instead.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        layoutParams.weight = 1;
        layoutParams.leftMargin = toPx(5);
        layoutParams.rightMargin = toPx(5);
        layoutParams.topMargin = toPx(10);
        layoutParams.bottomMargin = toPx(5);
        upgradeButton = new Button(dialog.getContext(), null, R.style.AppTheme_DialogButton);
        upgradeButton.setText("马上升级");
        upgradeButton.setLayoutParams(layoutParams);
        upgradeButton.setBackgroundResource(R.drawable.dialog_button);
        upgradeButton.setGravity(Gravity.CENTER);
        buttonContainer.addView(upgradeButton);
        titleView.setText(dialog.title);
        infoView.setText(dialog.info);
        upgradeButton.setOnClickListener(new ForceUpgradeClickListener(this));
    }

    void showInstall(final String apkPath) {
        // Removes whatever the container holds, normally the progress bar from showProgress, so
        // the install button replaces it.
        buttonContainer.removeAllViews();
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, toPx(40));
        layoutParams.weight = 1;
        layoutParams.leftMargin = toPx(5);
        layoutParams.rightMargin = toPx(5);
        layoutParams.topMargin = toPx(5);
        layoutParams.bottomMargin = toPx(5);
        final Button installButton = new Button(dialog.getContext(), null, R.style.AppTheme_DialogButton);
        installButton.setText("安装");
        installButton.setLayoutParams(layoutParams);
        installButton.setBackgroundResource(R.drawable.dialog_button);
        installButton.setGravity(Gravity.CENTER);
        // The listener keeps this call's apkPath, so a click installs the file reported here even
        // if the dialog's own apkPath differs.
        installButton.setOnClickListener(new InstallClickListener(this, apkPath));
        buttonContainer.addView(installButton);
    }
    private void showOptionalUpgrade() {
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, toPx(40));
        layoutParams.weight = 1;
        layoutParams.leftMargin = toPx(5);
        layoutParams.rightMargin = toPx(5);
        layoutParams.topMargin = toPx(10);
        layoutParams.bottomMargin = toPx(5);
        upgradeButton = new Button(dialog.getContext(), null, R.style.AppTheme_DialogButton);
        laterButton = new Button(dialog.getContext(), null, R.style.AppTheme_SmallButton);
        upgradeButton.setText("升级");
        laterButton.setText("本版不再提示");
        upgradeButton.setLayoutParams(layoutParams);
        // Both buttons share one LayoutParams object, so their margins, height and weight of 1
        // stay identical.
        laterButton.setLayoutParams(layoutParams);
        upgradeButton.setBackgroundResource(R.drawable.dialog_button);
        laterButton.setBackgroundResource(R.drawable.small_button);
        upgradeButton.setGravity(Gravity.CENTER);
        laterButton.setGravity(Gravity.CENTER);
        laterButton.setTextAppearance(dialog.getContext(), R.style.AppTheme_SmallButton);
        // The later button is added before the upgrade button, so it comes first in the container.
        buttonContainer.addView(laterButton);
        buttonContainer.addView(upgradeButton);
        titleView.setText(dialog.title);
        infoView.setText(dialog.info);
        // The later button saves a version string and closes the dialog, while the upgrade button
        // starts the download.
        laterButton.setOnClickListener(new InstallAndDismissListener(this));
        upgradeButton.setOnClickListener(new OptionalUpgradeClickListener(this));
    }

    final void showProgress() {
        // Built with the platform's horizontal progress style so that setMax and setProgress show
        // a bar that fills up.
        progressBar = new ProgressBar(dialog.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setBackgroundResource(R.drawable.progressbar_install_bg);
        progressBar.setProgressDrawable(dialog.getContext().getResources().getDrawable(R.drawable.progress_install));
        // Removing the buttons takes their click listeners off the screen, so this dialog cannot
        // start the upgrade a second time.
        buttonContainer.removeAllViews();
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, toPx(20));
        layoutParams.leftMargin = toPx(5);
        layoutParams.rightMargin = toPx(5);
        layoutParams.topMargin = toPx(15);
        layoutParams.bottomMargin = toPx(15);
        progressBar.setLayoutParams(layoutParams);
        buttonContainer.addView(progressBar);
    }
}
