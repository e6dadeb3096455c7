/*
 * Sends a composed comment to the page. Empty text, or text equal to an untouched reply prefix, is
 * rejected with a toast. Otherwise the text is escaped and passed to the page's _SetCommentData
 * function together with a reply flag.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.utils.ToastUtils;

class CommentSubmitListener implements android.view.View.OnClickListener {
    final CommentFragment fragment;

    CommentSubmitListener(CommentFragment commentfragment) {
        fragment = commentfragment;
    }

    @Override
    public void onClick(View view) {
        // A click while the field has no focus does nothing, not even a toast.
        if (fragment.commentInput.hasFocus()) {
            String input = fragment.commentInput.getText().toString();
            if (input.length() == 0) {
                ToastUtils.showShort(view.getContext(), "暂无评论内容");
                fragment.clearComment();
            } else if (fragment.replyTarget.length() > 0 && input.equals(fragment.replyTarget)) {
                ToastUtils.showShort(view.getContext(), "暂无回复内容");
                fragment.clearComment();
            } else {
                boolean isReply = input.startsWith(fragment
                        .replyTarget);
                // Escaped so the text stays a single-quoted JavaScript string literal.
                String content = fragment.commentInput.getText().toString().replace("\\", "\\\\")
                        .replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
                // The flag is 1 only when a reply prefix is set and the text still starts with it.
                // With an empty replyTarget, startsWith is true for any text, so the length check
                // keeps plain comments at 0.
                String js = String.format("javascript:_SetCommentData('%s', %s)", new Object[]{
                        content, (isReply && fragment.replyTarget.length() > 0)? "1":"0"
                });
                fragment.webView.loadUrl(js);
                fragment.replyTarget = "";
                fragment.clearComment();
                InstantStats.logEvent(40);
            }
        }
    }
}
