/*
 * Shows a login dialog with a fixed prompt through the activity's fragment manager, and runs the
 * given Runnable if that dialog calls dismiss() on the interface it receives.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.LoginDialogFragment;

public class DialogHelper2 {
    public static void showDialogThen( final android.support.v4.app.FragmentActivity activity, final Runnable runnable ) {
        LoginDialogFragment.showLoginDialog( activity.getFragmentManager(), R.string.login_prompt_tieup_weibo,
                new RunOnDismissDialog( runnable ) );
    }
}
