/*
 * Clickable text span that opens its URI in a WebFragment inside ContainerActivity with the web
 * bar shown, and colors the link text.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.fragment.WebFragment;

public class UrlSpan extends ClickableSpan {

    Uri uri;

    public UrlSpan(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void onClick(View widget) {
        // The activity is started from the context of the view that holds the text.
        Intent intent = new Intent(widget.getContext(), ContainerActivity.class);
        intent.putExtra("activity_content", WebFragment.class.getName());
        intent.putExtra("URL", uri.toString());
        intent.putExtra("show_webbar", true);
        widget.getContext().startActivity(intent);
    }

    /**
     * Only the color is set; super.updateDrawState is not called, so the default link underline is
     * not applied.
     */
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xff46bf54);
    }
}
