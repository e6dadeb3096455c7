/*
 * Decides what follows when dismiss() is called. With no usable bind entries it logs a stat event
 * and shows the fragment's choice dialog. Otherwise it starts optimization with the player's bind
 * list minus every entry equal to 7. cancel() does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;

import java.util.ArrayList;
import java.util.List;

class BindDialogDismissListener implements DialogInterface {

    final ActionClickListener holder;

    BindDialogDismissListener(ActionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
        int size = LvtuApplication.getInstance().getPlayer().getBindList().size();
        // an entry of type 7 on its own counts as an empty bind list
        if (size == 0 || (size == 1 && LvtuApplication.getInstance().getPlayer().getBindList().get(0) == 7)) {
            Log.i("binglist", "bindlist is empty");
            StatService.onEvent(holder.fragment.getActivity(), "533", "容量优化-分享绑定弹窗出现-次数");
            holder.fragment.showChoiceDialog();
        } else {
            // Example: a bind list of [2, 7, 3] yields tags [2, 3], keeping the original order.
            List<Integer> tags = new ArrayList<Integer>();
            for (Integer tag : LvtuApplication.getInstance().getPlayer().getBindList()) {
                if (tag != 7) {
                    tags.add(tag);
                }
            }
            holder.fragment.startOptimize(tags);
        }
    }
}
