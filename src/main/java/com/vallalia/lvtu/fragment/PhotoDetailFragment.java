/*
 * Shows one travel photo with its country, taken time and location, and loads its image through
 * the compressed-resource pipeline. It also offers share and edit submenus, whose item listeners
 * read and write this fragment's package-visible fields. Photo and album come from the activity
 * intent in onCreate, and the views are bound in onCreateView and filled in onViewCreated.
 * Album-logic events swap in a new photo and refresh the labels. Observer notifications either
 * rebuild the image request or, for the resource a share listener stored, compress a thumbnail and
 * share it through WxShare; the album-logic registration from onCreate is removed in onDestroy.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.share.WxShare;
import com.vallalia.lvtu.share.ShareStatus;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.vallalia.lvtu.ui.view.RequestResourceProgressBar;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;
import com.renrelor.core.resource.model.Resource;

import java.util.Observable;
import java.util.Observer;

public class PhotoDetailFragment extends BaseFragment implements com.renrelor.core.a.EventObserver, Observer {

    /**
     * Current photo. Edit results and album-logic events replace it, and the listeners and
     * runnables in this package read it.
     */
    TravelPhoto photo;
    /**
     * Album the photo belongs to. When it is null, neither the share submenu nor the edit submenu
     * is added.
     */
    TravelAlbum album;

    TextView titleView;
    TextView dateView;
    TextView locationView;
    /**
     * PhotoOpenListener opens the full image only while this bar is GONE, so its visibility gates
     * tapping.
     */
    RequestResourceProgressBar progressBar;
    AsyncImageView imageView;
    /**
     * Request for the displayed image. update() compares incoming notifications to it, and
     * UpdateResourceRunnable replaces it.
     */
    RequestResource requestResource;

    /**
     * Picks the branch in update(): true shares with the album description and passes false, while
     * false shares with the title and passes true.
     */
    boolean sharePrivate = false;
    /**
     * Set by QqShareListener to the image being shared. A notification equal to it triggers the
     * thumbnail share in update().
     */
    Resource resource = null;

    /**
     * Request code that ties EditDescriptionListener's startActivityForResult to the check in
     * onActivityResult.
     */
    int requestEditCode = 7;

    /**
     * Adds the six share targets under one submenu whose action-bar entry is always shown. Nothing
     * is added while album is null.
     */
    private void addShareMenu(Menu menu) {
        if (album != null) {
            SubMenu shareMenu = menu.addSubMenu("ShareItem");
            MenuItem xinlangweibo = shareMenu.add("新浪微博");
            xinlangweibo.setIcon(R.drawable.share_xinlang_icon);
            xinlangweibo.setOnMenuItemClickListener(new WeiboShareListener(this));
            MenuItem qqweibo = shareMenu.add("腾讯微博");
            qqweibo.setIcon(R.drawable.share_qq_icon);
            qqweibo.setOnMenuItemClickListener(new ShareWeiboMenuListener(this));
            MenuItem wechrmoments = shareMenu.add("微信朋友圈");
            wechrmoments.setIcon(R.drawable.share_wechat_icon);
            wechrmoments.setOnMenuItemClickListener(new OpenResourceMenuListener(this));
            MenuItem wechr = shareMenu.add("微信好友");
            wechr.setIcon(R.drawable.share_wechat_2_icon);
            wechr.setOnMenuItemClickListener(new OpenPhotoResourceMenuListener(this));
            MenuItem qzone = shareMenu.add("QQ空间");
            qzone.setIcon(R.drawable.share_qzone_icon);
            qzone.setOnMenuItemClickListener(new QzoneShareListener(this));
            MenuItem qqfri = shareMenu.add("QQ好友");
            qqfri.setIcon(R.drawable.share_qq_2_icon);
            qqfri.setOnMenuItemClickListener(new QqShareListener(this));
            // SubMenu.getItem returns the submenu's own entry in the parent menu, which is the
            // icon that appears in the action bar.
            MenuItem share = shareMenu.getItem();
            share.setIcon(R.drawable.actionbar_share_icon);
            share.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
                    | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        }
    }

    /**
     * Needs both album and photo, because the edit and delete listeners pass or use both.
     */
    private void addEditMenu(Menu menu) {
        if (album != null && photo != null) {
            SubMenu editMenu = menu.addSubMenu("EditItem");
            MenuItem editDescription = editMenu.add("编辑描述");
            editDescription.setIcon(R.drawable.edit_description_icon);
            editDescription.setOnMenuItemClickListener(new EditDescriptionListener(
                    this));
            MenuItem deletePhoto = editMenu.add("删除照片");
            deletePhoto.setIcon(R.drawable.edit_delete_icon);
            deletePhoto.setOnMenuItemClickListener(new DeletePhotoListener(this));
            MenuItem edit = editMenu.getItem();
            edit.setIcon(R.drawable.actionbar_edit_icon);
            edit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
                    | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }
    }

    /**
     * Only eventGroup 20 with eventType 2 from TravelAlbumLogic is used, and only when the data is
     * a TravelPhoto. That photo replaces the current one, and RefreshTimeRunnable is posted
     * through getHandler() to redraw the labels.
     */
    @Override
    public void a(com.renrelor.core.a.EventSource sender, byte eventGroup, byte eventType, Object data) {
        if (sender instanceof TravelAlbumLogic && eventGroup == 20) {
            if (eventType == 2) {
                if (data instanceof TravelPhoto) {
                    photo = (TravelPhoto) data;
                    getHandler().post(new RefreshTimeRunnable(this));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results from the edit screen are used. The returned photo replaces the
        // current one, and RefreshInfoRunnable redraws the location, country and date.
        if (requestCode == requestEditCode && resultCode == Activity.RESULT_OK) {
            photo = data.getParcelableExtra("Photo");
            getHandler().post(new RefreshInfoRunnable(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate. The photo must be present, because
        // onCreateOptionsMenu and onViewCreated dereference it without checks.
        photo = getActivity().getIntent().getExtras().getParcelable("Photo");
        album = getActivity().getIntent().getExtras().getParcelable("Album");
        // Registering for group 20 is what routes album-logic events to a(). The registration
        // stays until onDestroy.
        LvtuApplication.getInstance().getSyncManager().getAlbumLogic()
                .registerObserver((byte) 20, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (photo.hasFlag(TravelPhoto.TYPE_SINGLE) || photo.hasFlag(TravelPhoto.TYPE_QUAD)) {
            super.onCreateOptionsMenu(menu, inflater);
        }
        addShareMenu(menu);
        addEditMenu(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Platform ids are reused for this layout: icon is the image, progress the bar, summary
        // the country, icon1 the date and icon2 the location.
        View v = inflater.inflate(R.layout.fragment_album_photograph_detail, container, false);
        imageView = (AsyncImageView) findView(v, android.R.id.icon);
        progressBar = (RequestResourceProgressBar) findView(v, android.R.id.progress);
        titleView = (TextView) findView(v, android.R.id.summary);
        dateView = (TextView) findView(v, android.R.id.icon1);
        locationView = (TextView) findView(v, android.R.id.icon2);
        return v;
    }

    @Override
    public void onDestroy() {
        LvtuApplication.getInstance().getSyncManager().getAlbumLogic()
                .unregisterObserver((byte) 20, this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        com.renrelor.core.resource.ResourceCompressorFacade.a().b(this);
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes the activity and reports the click as handled. Every other
        // id is left to the base fragment.
        boolean isExpended = false;
        switch (item.getItemId()) {

            case android.R.id.home:
                getActivity().finish();
                isExpended = true;
                break;
            default:
                isExpended = super.onOptionsItemSelected(item);
        }
        return isExpended;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getToolbar().setTitle("照片详情");
        // Hidden here first; it is set again below from the facade's answer for the image URI.
        progressBar.setVisibility(View.GONE);
        imageView.setOnClickListener(new PhotoOpenListener(this));
        titleView.setText(photo.getCountry());
        // Formatted with a four-digit year, 24-hour clock and seconds.
        dateView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", photo.getTakenTime()));
        // The address extension is preferred. With no extensions at all, the location label stays
        // empty.
        String text = photo.getExtensions() != null ? photo.getExtensions().getAddress() : null;
        // Without any address, show the coordinates rounded to one decimal
        if (text == null && photo.getExtensions() != null && photo.getExtensions().getPlace() == null && photo.getExtensions().getAddress() == null) {
            // getHeight is read as latitude and getWidth as longitude, each rounded to tenths:
            // 31.2345 becomes round(312.345)=312, then 31.2.
            float latitude = Math.round(photo.getExtensions().getHeight() * 10f) / 10f;
            float longitude = Math.round(photo.getExtensions().getWidth() * 10f) / 10f;
            // Both values zero counts as no position and leaves the label empty.
            if (latitude == 0f && longitude == 0f) {
                text = null;
            } else {
                // Positive values get N or E; other values get S or W with the sign flipped.
                // Latitude -22.56 and longitude 114.12 give "S 22.6,E 114.1".
                text = latitude > 0 ? "N " + latitude
                        : "S " + (-latitude);
                text += ",";
                text += longitude > 0 ? "E " + longitude
                        : "W " + (-longitude);
            }
        }
        locationView.setText(text);
        Uri testUri = null;
        CompressedResource compressedResource = null;

        // The image extension's URI wins over the photo's own URI string, the same choice
        // UpdateResourceRunnable and PhotoOpenListener make.
        if (photo.getExtensions() != null && photo.getExtensions().getImage() != null)
            testUri = photo.getExtensions().getImage().getUri();
        else
            testUri = Uri.parse(photo.getUri());

        // With no URI, compressedResource stays null and the runnable posted below hands null to
        // the image view.
        if (testUri != null) {
            requestResource = new RequestResource(testUri);
            // Width and height both use the storage utility's default size.
            compressedResource = new CompressedResource(requestResource,
                    LvtuApplication.getInstance().getStorageUtil().getDefaultSize(), LvtuApplication
                    .getInstance().getStorageUtil().getDefaultSize(), false);
            // The bar follows the same RequestResource that update() compares notifications
            // against.
            progressBar.setResource(requestResource);
        }

        getHandler().post(new SetResourceRunnable(this, compressedResource));
        // The facade's boolean answer for the image URI sets the bar: true hides it and false
        // shows it, which in turn decides whether taps open the browser.
        if (com.renrelor.core.resource.ResourceCompressorFacade.a().b(new Resource(testUri)))
            progressBar.setVisibility(View.GONE);
        else
            progressBar.setVisibility(View.VISIBLE);
        com.renrelor.core.resource.ResourceCompressorFacade.a().a(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update(Observable observable, Object data) {
        // A notification equal to requestResource posts UpdateResourceRunnable to rebuild the
        // image request from the current photo.
        if (data.equals(requestResource))
            getHandler().post(new UpdateResourceRunnable(this));
        else if (data.equals(resource)) {
            // The thumbnail for sharing is ready
            if (sharePrivate) {
                try {
                    // The shared resource is scaled to 320 by 240, its bitmap is fetched through
                    // the facade, and that bitmap is JPEG-compressed into the thumbnail bytes.
                    CompressedResource resourceForCompress5 = new CompressedResource(resource,
                            320, 240);
                    byte[] d5 = MediaUtils.compressToJpeg(com.renrelor.core.resource.ResourceCompressorFacade
                            .a().a(resourceForCompress5).getBitmap());
                    int status = WxShare.shareWebpage(getActivity(), "分享游记", album.getName(), d5,
                            album.getExtensions().getDescription(), false);
                    // Any status other than resultSent shows ShareStatus's message for that
                    // status. An exception anywhere in the share shows a generic failure toast
                    // instead.
                    if (status != ShareStatus.resultSent) {
                        ToastUtils.showShort(getActivity(), ShareStatus.getMessage(status));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(getActivity(), "分享失败");
                }
            } else {
                try {

                    CompressedResource resourceForCompress5 = new CompressedResource(resource,
                            320, 240);
                    byte[] d5 = MediaUtils.compressToJpeg(com.renrelor.core.resource.ResourceCompressorFacade
                            .a().a(resourceForCompress5).getBitmap());
                    // Same steps as the branch above, but with the album title and true as the
                    // last argument.
                    int status = WxShare.shareWebpage(getActivity(), "分享游记", album.getName(), d5,
                            album.getExtensions().getTitle(), true);
                    if (status != ShareStatus.resultSent) {
                        ToastUtils.showShort(getActivity(), ShareStatus.getMessage(status));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(getActivity(), "分享失败");
                }

            }
        }

    }

}
