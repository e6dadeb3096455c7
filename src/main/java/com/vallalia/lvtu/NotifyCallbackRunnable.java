/*
 * Runnable that calls onRetry on the web view's bridge listener when one is set, and otherwise
 * does nothing.
 */
package com.vallalia.lvtu;

class NotifyCallbackRunnable implements Runnable {
    final LvtuWebview webview;
    NotifyCallbackRunnable(final LvtuWebview webview) {
        this.webview = webview;
    }
    
    @Override
    public void run() {
        if(webview.bridgeListener != null) {
            webview.bridgeListener.onRetry();
        }
    }
}
