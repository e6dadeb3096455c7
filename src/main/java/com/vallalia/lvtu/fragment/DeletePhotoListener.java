/*
 * Menu handler for the delete item. It logs the click, then builds and shows an ActionDialog whose
 * confirm and cancel buttons go to DeleteConfirmListener and DeleteCancelListener; both reach the
 * fragment through this listener's fragment field.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeletePhotoListener implements MenuItem.OnMenuItemClickListener {
    final PhotoDetailFragment fragment;

    DeletePhotoListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StatService.onEvent(fragment.getActivity(), "游记", "照片详情界面-更多界面-删除照片按钮-点击", 130);
        ActionDialog dialog = new ActionDialog(
                fragment.getActivity());
        dialog.setTitle("确定要删除该照片？");

        dialog.setSecondaryButtonRes(R.string.ok,
                new DeleteConfirmListener(this));
        dialog.setPrimaryButtonRes(R.string.cancel,
                new DeleteCancelListener(this, dialog));
        dialog.show();

        // Returning false leaves the click unconsumed, so the menu's normal item handling still
        // runs.
        return false;
    }
}
