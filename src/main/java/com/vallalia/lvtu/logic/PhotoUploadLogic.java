/*
 * Prepares and sends one stored gallery photo to a travel album. It finds the photo record by the
 * resource id and picks compressed or original bytes from the upload quality. It then works out
 * the display width, height and orientation and the EXIF position, and passes them with an open
 * file stream to ProtocolApi.uploadTravelPhoto. Each failure the method checks for or catches ends
 * with callBack.fail() and a return; otherwise the callback goes to ProtocolApi with the request.
 * attachUser must have run first, since the cache file and the upload quality depend on the user.
 */
package com.vallalia.lvtu.logic;

import android.media.ExifInterface;
import android.net.Uri;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.LocationAlbum;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.Md5Utils;
import com.renrelor.core.exception.ProcessException;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.ImageInfo;
import com.renrelor.core.resource.model.LocalResource;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.core.utils.ImageInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class PhotoUploadLogic extends BaseLogic {
    /**
     * The name is the MD5 of the resource URI plus ".jpg" in the application's cache directory, so
     * one URI always maps to one file; it reads the user field, so attachUser must come first.
     */
    private File cacheFileFor(Resource resource) {
        return new File(user.getCacheDir(), Md5Utils.md5(resource.getUri().toString()) + ".jpg");
    }

    @Override
    protected void onUserSet(LvtuApplication user) {

    }

    public void uploadPhoto(LocalResource resource, String albumId, TaskCallback callBack) {
        int uploadQuality;

        //get photo from database
        Photo photoData = DaoManager.getAlbumDao().getPhotoDao().c(resource.getId());
        if (null == photoData) {
            // no data found
            callBack.fail();
            return;
        }

        // A quality of 0 aborts with fail(), Integer.MAX_VALUE skips compression and sends the
        // original file, and any other value is passed as both numeric arguments of
        // CompressedResource.
        uploadQuality = MediaUtils.getUploadQuality(getUser());
        if (uploadQuality == 0) {
            callBack.fail();
            return;
        }
        InputStream imgInputStream;
        File compressedFile;
        if (uploadQuality != Integer.MAX_VALUE) {
            try {
                // The source is the stored photo path; the output file is derived from the
                // compressed resource's URI, so compressing the same photo again writes the same
                // cache file.
                CompressedResource compressedImage = new CompressedResource(new Resource(Uri.parse(photoData.getPath())), uploadQuality, uploadQuality);
                compressedFile = cacheFileFor(compressedImage);
                ResourceCompressor.getInstance().compress(compressedImage, compressedFile);
            } catch (ProcessException pe) {
                callBack.fail();
                return;
            } catch (Exception e) {
                callBack.fail();
                return;
            }
        } else {
            // Without compression the original file is used, taken from the path part of the
            // stored URI.
            compressedFile = new File(Uri.parse(photoData.getPath()).getPath());
            ImageInfoReader.checkImage(compressedFile);
        }

        // get image info
        ImageInfo imageInfo = ImageInfoReader.readImageInfo(compressedFile);

        int width = 0;
        int height = 0;

        // orientations 5 to 8 are rotated by 90 degrees, so width and height swap
        if (imageInfo.getOrientation() == 6 || imageInfo.getOrientation() == 8 || imageInfo.getOrientation() == 5 || imageInfo.getOrientation() == 7) {
            width = imageInfo.getHeight();
            height = imageInfo.getWidth();
        } else {
            width = imageInfo.getWidth();
            height = imageInfo.getHeight();
        }

        // An orientation of 0 or -1 becomes "1"; any other value is sent as its decimal text, so 6
        // goes out as "6" with width and height already swapped above.
        String orientation = imageInfo.getOrientation() == 0 || imageInfo.getOrientation() == -1 ? "1" : String.valueOf(imageInfo.getOrientation());

        // latlon stays {0, 0} when the EXIF file can't be read or getLatLong finds no position;
        // EXIF is read from the original file, not from the compressed copy.
        float[] latlon = new float[2];

        try {
            ExifInterface exif = new ExifInterface(Uri.parse(photoData.getPath()).getPath());
            exif.getLatLong(latlon);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            imgInputStream = new FileInputStream(compressedFile);
            // The location album is looked up by the photo's photoId, and its place id goes into
            // the request.
            LocationAlbum locationAlbum = DaoManager.getAlbumDao().getLocationAlbumDao().c(photoData.getPhotoId());

            ProtocolApi.uploadTravelPhoto(albumId, width, height,
                    orientation, new Date(photoData.getTakenAt()),
                    locationAlbum.getPlaceId(), photoData.getThumbnailPath(),
                    latlon, imgInputStream, callBack);
        } catch (FileNotFoundException e) {
            callBack.fail();
            return;
        }

    }
}
