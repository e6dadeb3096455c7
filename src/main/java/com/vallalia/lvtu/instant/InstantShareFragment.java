/*
 * Photo detail web page with a share menu. Choosing a menu item only stores it and asks the page
 * for its share data through the _GetShareData JavaScript call. InstantShareWebListener receives
 * that data as a URL, decodes it with extractData, sets picUrl and then calls handleMenuItem with
 * the stored item. Weibo and QQ items start an authorization whose listeners post the picture. The
 * other items hand picUrl either to ResourceCompressorFacade with a callback or straight to
 * ShareManager.
 */
package com.vallalia.lvtu.instant;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.share.WeiboShare;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

public class InstantShareFragment extends InstantWebFragment2 {

    /**
     * Set by onOptionsItemSelected and cleared by the web listener right after it runs
     * handleMenuItem, so each choice is handled once.
     */
    MenuItem shareItem;
    /**
     * Taken from the page's picOrigin field; null until share data first arrives, and the camera
     * and share items stop early while it is null.
     */
    String picUrl;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_instant_menu_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setTitle("时景详情");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Takes everything after the first "data=" and URL-decodes it as UTF-8; for example, a URL
     * ending in ?data=a%20b yields "a b". The empty default is what the web listener treats as no
     * data.
     */
    String extractData(String url) {
        String data = "data=";
        String result = "";
        int index = url.indexOf(data);
        String datautf8 = url.substring(index + data.length());
        try {
            result = URLDecoder.decode(datautf8, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    // The chosen item is handled once the page has sent its share data back.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        shareItem = item;
        webView.loadUrl("javascript:_GetShareData()");
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from InstantShareWebListener once share data has arrived, so picUrl already holds
     * that reply's picture.
     */
    void handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sina_share:
                final WeiboShare mSinaWeiboView = new WeiboShare(getActivity());
                // Without the Weibo app installed, a toast is shown and no authorization starts.
                if (!mSinaWeiboView.isWeiboInstalled()) {
                    ToastUtils.showShort(getActivity(), "新浪微博没有安装，请先安装再分享");
                    break;
                }
                SinaShareListener listener = new SinaShareListener(this, mSinaWeiboView);
                // The authorization result goes to SinaShareListener, which builds the bitmap and
                // shares it.
                mSinaWeiboView.authorize(getActivity(), listener);
                break;
            case R.id.menu_qq_share:
                final QqShareHelper mQQWeiboView = new QqShareHelper(getActivity());
                QQShareListener qqShareListener = new QQShareListener(this, mQQWeiboView);
                // The login result goes to QQShareListener, whose onComplete turns picUrl into
                // image bytes and publishes them.
                mQQWeiboView.login(getActivity(), qqShareListener);
                break;
            case R.id.menu_camera_open:
                if (picUrl == null) {
                    break;
                }
                // When b(...) returns false, the picture goes to a(...) with OpenUriCallback;
                // otherwise it goes straight to ShareManager.processUri with both flags true. A
                // URISyntaxException from a(...) is only printed.
                if (!ResourceCompressorFacade.a().b(new Resource(picUrl))) {
                    try {
                        ResourceCompressorFacade.a().a(new Resource(picUrl),
                                new OpenUriCallback(this));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ShareManager.processUri(getActivity(),
                            Uri.parse(picUrl), true, true);
                }
                break;
            case R.id.menu_camera_open_copy:
                if (picUrl == null) {
                    break;
                }
                // Same flow as the item above, but with OpenUriFallbackCallback and both
                // processUri flags false.
                if (!ResourceCompressorFacade.a().b(new Resource(picUrl))) {
                    try {
                        ResourceCompressorFacade.a().a(new Resource(picUrl),
                                new OpenUriFallbackCallback(this));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ShareManager.processUri(getActivity(),
                            Uri.parse(picUrl), false, false);
                }
                break;

            case R.id.menu_share:
                // Asks the page for share data again; the picUrl used below is the value already
                // set before this method was called.
                webView.loadUrl("javascript:_GetShareData()");
                // Nothing is shared unless QqShareHelper.isQqInstalled passes for this fragment.
                if (QqShareHelper.isQqInstalled(this)) {
                    if (picUrl == null) {
                        break;
                    }
                    if (!ResourceCompressorFacade.a().b(new Resource(picUrl))) {
                        try {
                            ResourceCompressorFacade.a().a(new Resource(picUrl),
                                    new ShowResourceCallback(this));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        File resourceFile = ResourceCompressorFacade.a().c(new Resource(picUrl));
                        if (resourceFile != null) {
                            String picUri = "file://" + resourceFile.getAbsolutePath();
                            ShareManager.sharePhoto(this, new Resource(picUri), (TravelPhoto) null);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Called from QQShareListener with the bytes from MediaUtils.compressToJpeg; the publish
     * result goes to ShareListener.
     */
    public void shareImage(QqShareHelper qqShareHelper, byte[] imageData) {
        qqShareHelper.publishTencentWeibo(getActivity(), "分享图片", imageData, new ShareListener(this));
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected WebView createWebView() {
        LvtuWebview webView = new LvtuWebview(getActivity());
        // Uses a listener that feeds the page's share data and praise links back into this
        // fragment.
        webView.setWebListener(new InstantShareWebListener(this));
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
