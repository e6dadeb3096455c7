/*
 * Menu handler for the QQ friend share. It rejects albums without TYPE_PAIR and returns when
 * QqShareHelper reports QQ is not installed. It then stores the resource to share on the fragment,
 * stops on a negative id, and hands off to ShareManager.sharePhoto.
 */
package com.vallalia.lvtu.fragment;

import android.net.Uri;
import android.view.MenuItem;

import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.Resource;

class QqShareListener implements MenuItem.OnMenuItemClickListener {
    final PhotoDetailFragment fragment;

    QqShareListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // fragment.album is dereferenced before the null checks below; this relies on the share
        // submenu being added only when album is non-null.
        if (!fragment.album.hasFlag(TravelAlbum.TYPE_PAIR)) {
            ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
            return false;
        }
        if (!QqShareHelper.isQqInstalled(fragment))
            return false;
        // A photo's image-extension URI is preferred over its own URI string. With no photo, the
        // album cover URI is used, or failing that the album description.
        if (fragment.photo != null) {
            if (fragment.photo.getExtensions() != null
                    && fragment.photo.getExtensions().getImage() != null
                    && fragment.photo.getExtensions().getImage().getUri() != null)
                fragment.resource = new Resource(fragment.photo.getExtensions()
                        .getImage().getUri());
            else
                fragment.resource = new Resource(Uri.parse(fragment.photo.getUri()));
        } else if (fragment.album != null) {

            if (fragment.album.getExtensions() != null
                    && fragment.album.getExtensions().getCover() != null
                    && fragment.album.getExtensions().getCover().getUri() != null)
                fragment.resource = new Resource(fragment.album.getExtensions().getCover()
                        .getUri());
            else if (fragment.album.getDescription() != null) {
                fragment.resource = new Resource(fragment.album.getDescription());
            }
            // On the album-only path, a negative album id stops the share with the
            // not-yet-uploaded toast. A missing title only shows a please-wait toast, and the
            // share continues.
            if (fragment.album.getId() < 0) {
                ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                return false;
            }
            if (fragment.album.getExtensions() == null
                    || fragment.album.getExtensions().getTitle() == null)
                ToastUtils.showShort(fragment.getActivity(), "正在获取游记信息，请稍候");
        }

        // A negative photo id stops the share with the same not-yet-uploaded toast; the Weibo and
        // Qzone listeners use the same id check.
        if (fragment.photo != null && fragment.photo.getId() < 0) {
            ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
            return false;
        }

        // Because the resource is stored on the fragment, PhotoDetailFragment.update() can match a
        // later notification against it.
        ShareManager.sharePhoto(fragment, fragment.resource, fragment.photo);
        // Every path returns false, leaving the click unconsumed.
        return false;
    }
}
