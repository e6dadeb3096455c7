/*
 * Callback for a share-storage request that reports its outcome through short toasts. A null or
 * zero code counts as success: a stat event is logged and the results are walked in order. The
 * first successful result of type 2 or 3 shows its own toast and ends the walk, while each failed
 * result toasts its error message. A nonzero code toasts errorMsg, and onFailure toasts a fixed
 * failure text.
 */
package com.vallalia.lvtu.fragment;

import android.util.Log;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protobean.record.ShareResult;
import com.vallalia.lvtu.protobean.record.ShareStorageResponse;
import com.vallalia.lvtu.protocol.TripleCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class ShareStorageCallback extends TripleCallback<Integer, String, ShareStorageResponse> {

    final SpaceFitFragment fragment;

    ShareStorageCallback(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Integer code, String errorMsg, ShareStorageResponse object) {

        // The null test comes first, so code is unboxed for the zero test only when it is
        // non-null.
        if (code == null || code == 0) {
            if (null != object) {
                StatService.onEvent(fragment.getActivity(), "537", "容量优化-分享成功-次数");
                // Example: results [failed, type 3 ok, type 2 ok] show one error toast and then
                // the type 3 toast, and the type 2 entry is never reached.
                for (int i = 0; i < object.resultList.size(); i++) {
                    ShareResult shareResult = object.resultList.get(i);
                    // A success with any type other than 2 or 3 shows nothing, and the loop moves
                    // on.
                    if (shareResult.errorCode == 0) {
                        if (shareResult.thirdCompanyType == 2) {  //新浪微博
                            ToastUtils.showShort(fragment.getActivity(), "分享到新浪微博成功！");
                            return;
                        } else if (shareResult.thirdCompanyType == 3) {  //腾讯微博
                            ToastUtils.showShort(fragment.getActivity(), "分享到腾讯微博成功！");
                            return;
                        }
                    } else {
                        ToastUtils.showShort(fragment.getActivity(), shareResult.errorMsg);
                    }
                }
            }
        } else {
            ToastUtils.showShort(fragment.getActivity(), errorMsg);
        }
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(fragment.getActivity(), "分享失败");
        Log.e("postShareStorage", "分享失败");
    }
}
