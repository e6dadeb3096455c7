/*
 * Menu action for deleting the travel. It records a statistics event and shows a confirmation
 * dialog. The dialog's button listeners reach the fragment through this object's fragment field.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeleteTravelMenuListener implements MenuItem.OnMenuItemClickListener {

    final TravelDetailFragment fragment;

    DeleteTravelMenuListener(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StatService.onEvent(fragment.getActivity(), "108", "游记-游记详情界面-更多弹出界面-删除游记按钮-点击");
        ActionDialog dialog = new ActionDialog(fragment.getActivity());
        dialog.setTitle("确认删除");
        // Delete goes on the secondary button and cancel on the primary one. Both listeners also
        // receive the dialog so they can dismiss it.
        dialog.setSecondaryButtonRes(R.string.action_delete, new DeleteTravelConfirmListener(this, dialog));
        dialog.setPrimaryButtonRes(R.string.action_cancel, new CancelDeleteTravelListener(this, dialog));
        dialog.show();
        // Returning false leaves the item to the menu's normal handling.
        return false;
    }
}
