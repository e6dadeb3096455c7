/*
 * Hosts a comment screen: a web view loaded from the LvtuUrl intent extra, with a native text
 * field and send button below it. The page opens and closes the composer through
 * CommentWebCallback. CommentTextWatcher enables send only for non-blank text, and
 * CommentSubmitListener hands the text back to the page by script. replyTarget holds the prefilled
 * reply text, so the submit listener can tell an untouched prefill from a real reply.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.fragment.BaseFragment;

public class CommentFragment extends BaseFragment {
    EditText commentInput;
    LvtuWebview webView;

    public CommentFragment() {
        // Starts as an empty string and not null, because CommentSubmitListener calls length and
        // startsWith on it.
        replyTarget = "";
    }

    final void clearComment() {
        commentInput.setText("");
        commentInput.clearFocus();
        hideKeyboard();
    }

    /**
     * Stores the text as the reply prefix and puts it in the field. It then toggles the soft
     * keyboard and moves the cursor to the end, so typing continues after the prefix.
     */
    void showComment(String text) {
        replyTarget = text;
        commentInput.setText(text);
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        commentInput.requestFocus();
        commentInput.setSelection(commentInput.length());
    }

    final void hideKeyboard() {
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE
        )).hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.instant_fragment_comment, viewgroup, false);
        FrameLayout webLayout = (FrameLayout)view.findViewById(R.id.web_container);
        commentInput = (EditText)view.findViewById(R.id.comment_input);
        commentInput.clearFocus();
        TextView sendButton = (TextView)view.findViewById(R.id.comment_send);
        Intent intent = getActivity().getIntent();
        webView = new LvtuWebview(getActivity());
        webView.setWebViewListener(new CommentWebCallback(this));
        webView.loadUrl(intent.getStringExtra("LvtuUrl"));
        webLayout.addView(webView);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(new CommentSubmitListener(this));
        commentInput.addTextChangedListener(new CommentTextWatcher(this, sendButton));
        return view;
    }

    @Override
    public void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        getTitleBar().setTitle("评论");
        super.onViewCreated(view, bundle);
    }

    String replyTarget;
}
