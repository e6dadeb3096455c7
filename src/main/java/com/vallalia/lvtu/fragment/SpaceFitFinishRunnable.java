package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.util.Log;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GlobalSetting;

/**
 * Applies the end of a space-fit run to MainFragment. It stores savedSize through
 * GlobalSetting.setLastBackupTime and notifies observers, stops the spinning button and the dot
 * loop, then, if the SpaceFitShowTip preference is true, shows either the formatted saved size or
 * the default tip. MainFragment.onComplete runs it on the UI thread.
 */
class SpaceFitFinishRunnable implements Runnable {
    final long savedSize;
    final MainFragment owner;

    SpaceFitFinishRunnable(final MainFragment owner, final long savedSize) {
        this.owner = owner;
        this.savedSize = savedSize;
    }

    @Override
    public void run() {
        Log.i("mainfragment", "finish enter");
        GlobalSetting globalSetting = LvtuApplication.getInstance().getGlobalSetting();
        globalSetting.setLastBackupTime(savedSize);
        globalSetting.notifyObservers();
        owner.spaceFitButton.clearAnimation();
        owner.spaceFitButton.setImageResource(R.drawable.icon_fit);
        // Removing the callback stops DotsAnimator from reposting itself. Nulling the field makes
        // the next startEstimating build a fresh one.
        owner.getHandler().removeCallbacks(owner.dotsAnimator);
        owner.dotsAnimator = null;
        if (LvtuApplication.getInstance().getSharedPreferences("SETTING", Context.MODE_MULTI_PROCESS).getBoolean("SpaceFitShowTip", false)) {
            if (savedSize > 0) {
                owner.spaceTipText.setText(owner.toSmallText("预计释放\n" + owner.formatSize("#.#", savedSize)));
            } else {
                owner.spaceTipText.setText(owner.styleTip("释放\n手机容量"));
            }
        }
    }

}
