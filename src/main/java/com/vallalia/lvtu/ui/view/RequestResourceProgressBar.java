/*
 * Shows the progress of a RequestResource and answers the callbacks of the FileDownloadListener it
 * implements. The resource receives this view through a(this) when it is set and again on attach,
 * and its a() is called on detach or when another resource replaces it. Failure and completion
 * post a FailHideTask or CompleteHideTask to the view's message queue, so those run on the UI
 * thread.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import com.renrelor.core.resource.model.RequestResource;

import java.io.File;

public class RequestResourceProgressBar extends ProgressBar implements com.renrelor.core.c.FileDownloadListener {
    RequestResource resource;

    public RequestResourceProgressBar(Context context) {
        super(context);
    }

    public RequestResourceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestResourceProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<File> requester, com.renrelor.core.b.a_2 e) {
        post(new FailHideTask(this));
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<File> requester, File result) {
        post(new CompleteHideTask(this));
    }

    @Override
    public void a(com.renrelor.core.resource.model.BaseProgress status) {
        Log.d("View", "status: " + status);
        setProgress(status.c());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resource != null)
            resource.a(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (resource != null)
            resource.a();
    }

    /**
     * Setting the same resource again does nothing. Otherwise the old resource gets a(), and a new
     * non-null one gets a(this) and, when b() is non-null, sets the bar from b().c() at once.
     */
    public void setResource(RequestResource resource) {
        if (this.resource != resource) {
            if (this.resource != null)
                this.resource.a();
            this.resource = resource;
            if (this.resource != null) {
                this.resource.a(this);
                if (this.resource.b() != null)
                    setProgress(this.resource.b().c());
            }
        }
    }

}
