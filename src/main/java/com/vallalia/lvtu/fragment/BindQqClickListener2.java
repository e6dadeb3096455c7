/*
 * Click handler that logs a stat event and opens AuthActivity with extras auth=1 and type=2, using
 * request code 3, distinct from the code 2 that BindWeiboClickListener2 uses.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;

class BindQqClickListener2 implements View.OnClickListener {

    final SpaceFitFragment fragment;

    BindQqClickListener2(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(fragment.getActivity(), "535", "容量优化-分享绑定QQ-点击");
        Intent intent = new Intent(fragment.getActivity(), AuthActivity.class);
        intent.putExtra("auth", 1);
        intent.putExtra("type", 2);
        // Starting from the fragment rather than the activity sends the result to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 3);
    }
}
