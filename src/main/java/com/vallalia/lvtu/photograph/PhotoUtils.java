/*
 * Static helpers for the photo viewer: two-pass bitmap decoding with sample sizing and EXIF
 * rotation, image loading from a local file or through ResourceCompressor, asynchronous video
 * thumbnails, weather lookups, and EXIF values formatted for display. Both decoders first read
 * only the image bounds. They then derive an inSampleSize from a pixel budget based on the
 * application's width times height, decode the image and rotate it.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.renrelor.core.utils.ImageInfoReader;
import com.renrelor.core.resource.ResourceCompressor;
import com.renrelor.core.resource.model.Resource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoUtils {

	/**
	 * 计算imageSize
	 * 
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = calculateInSampleSize(options, minSideLength,
				maxNumOfPixels);

		// Sizes up to 8 round up to the next power of two, and larger ones round up to a multiple
		// of 8; for example, 5 gives 8 and 20 gives 24.
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private static int calculateInSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// lowerBound is the smallest integer factor that keeps the pixel count within
		// maxNumOfPixels. A 4000x3000 image with a budget of 518400 gives ceil(sqrt(23.15)) = 5. A
		// value of -1 turns either bound off.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}
		// With minSideLength at -1, as both decoders pass it, the result is lowerBound in every
		// branch.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;

		}
	}

	/**
	 * 读图
	 * 
	 * @param path
	 * @param cMaxNumPixels
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String path, int cMaxNumPixels) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = false;
		options.inInputShareable = false;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// 先读size，然后读图
		int maxWidth = LvtuApplication.getInstance().getStorageUtil().getWidth()
				* LvtuApplication.getInstance().getStorageUtil().getHeight();
		// cMaxNumPixels divides the pixel product in integer arithmetic, so it must be nonzero; a
		// larger value gives a smaller budget and a coarser sample size.
		int size = computeSampleSize(options, -1,
				(maxWidth) / cMaxNumPixels);
		options.inSampleSize = size;
		options.inJustDecodeBounds = false;
		bm = BitmapFactory.decodeFile(path, options);
		int degree = ImageInfoReader.readRotationDegree(path);
		if (bm == null)
			bm = null;
		else {
			// ImageInfoReader.rotate may return the same bitmap; the unrotated source is recycled
			// only when rotate returns a new one.
			Bitmap bitmap = ImageInfoReader.rotate(bm,
					degree);
			if (bm != bitmap) {
				bm.recycle();
				System.gc();
			}
			bm = bitmap;

		}
		return bm;
	}

	public static Bitmap decodeBitmap(String strPath, boolean bHighQuality) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// High quality uses RGB_565 and a budget of a quarter of the pixel product. Otherwise the
		// decoder uses purgeable ARGB_4444 and a budget of 1/64. For a product of 1080x1920 =
		// 2073600 and a 4000x3000 photo, the sample size is 8 versus 24.
		options.inPreferredConfig = bHighQuality ? Bitmap.Config.RGB_565
				: Bitmap.Config.ARGB_4444;
		options.inPurgeable = !bHighQuality;
		options.inInputShareable = false;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(strPath, options);
		// 先读size
		int maxWidth = LvtuApplication.getInstance().getStorageUtil().getWidth()
				* LvtuApplication.getInstance().getStorageUtil().getHeight();
		int size = computeSampleSize(options, -1,
				maxWidth / (bHighQuality ? 4 : 64));
		options.inSampleSize = size;
		options.inJustDecodeBounds = false;
		// 读图
		bm = BitmapFactory.decodeFile(strPath, options);

		int degree = ImageInfoReader.readRotationDegree(strPath);
		if (bm == null)
			bm = null;
		else {
			Bitmap bitmap = ImageInfoReader.rotate(bm,
					degree);
			if (bm != bitmap) {
				bm.recycle();
				if (bHighQuality)
					System.gc();
			}
			bm = bitmap;

		}
		return bm;
	}

	/**
	 * 获得焦距信息。
	 * 
	 * @return
	 */
	public static final String getFocalLength(ExifHelper exifHelper) {
		String exif = exifHelper.getExifValue("FocalLength");
		String focalLength = "-";
		// "32/1"

		if (!TextUtils.isEmpty(exif)) {
			// A rational such as "32/1" becomes "32.00 mm". A value without exactly one slash, or
			// with non-numeric parts, leaves "-".
			String[] s = exif.split("/");
			if (s.length == 2) {
				try {
					focalLength = String.format("%#.2f mm",
							(Float.valueOf(s[0]) / Float.valueOf(s[1])));

				} catch (Exception e) {

				}
			}
		}

		return focalLength;
	}

	/**
	 * 索引值。若无返回"-"。
	 * 
	 * @param index
	 * @return
	 */
	public static final String getExifValue(ExifHelper exifHelper, String index) {
		String exif = exifHelper.getExifValue(index);
		if (TextUtils.isEmpty(exif)) {
			exif = "-";
		}
		return exif;
	}

	/**
	 * 拿天气
	 */
	public static void fillWeather(PhotoShow photoShow,
			final WeatherAppliedListener listener) {
		if (photoShow == null) {
			return;
		}
		// A lookup is sent only when no weather is stored yet and the photo has both a nonzero
		// modified time and a POI; WeatherFillCallback writes the result back into this PhotoShow.
		if (photoShow.getExtensions() == null
				|| photoShow.getExtensions().getWeather() == null) {
			if (photoShow.getModifiedTime() != 0 && photoShow.getPoi() != null) {
				List<PhotoShow> photos = new ArrayList<PhotoShow>();
				photos.add(photoShow);

				ProtocolApi.fetchWeather(photos, new WeatherFillCallback(photos,
						listener));
			}
		}
	}

	public static void loadImage(Resource resource, boolean bHighQulity,
			ImageLoadCallback callback) {
		if (resource == null) {
			return;
		}
		File file = new File(resource.getUri().getPath());
		// An existing file is decoded on the calling thread and reported at once; the path passed
		// to the callback is the resource's URI path.
		if (file.exists()) {
			Bitmap bm = decodeBitmap(resource.getUri().getPath(),
					bHighQulity);
			callback.onImageLoaded(bm, resource.getUri().getPath());
		} else {
			try {
				// Only a weak reference reaches the loader, so a pending load does not keep the
				// callback reachable. A URISyntaxException is printed and no callback follows.
				final WeakReference<ImageLoadCallback> callbackRef = new WeakReference<ImageLoadCallback>(
						callback);
				ResourceCompressor.getInstance().load(resource,
						new ResourceLoadCallback(callbackRef));
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
	}

	public static void extractVideoThumbnail(final String path, int width,
			int height, final int kind, final BitmapCallback callback) {
		// The callback is invoked from VideoThumbnailTask.run, as run by the application's
		// execute.
		LvtuApplication.getInstance().execute(
				new VideoThumbnailTask(path, kind, callback, width, height));
	}

	public static final String formatExifTime(ExifHelper exifHelper,
			String format) {

		String strTime = exifHelper.getExifValue("DateTime");
		Log.i("renderDetail", "getExifTime=" + strTime);
		String exifTime = "";
		if (strTime == null)
			return exifTime;
		// Parsing with a ParsePosition returns null on a mismatch instead of throwing, so an
		// unparsable DateTime yields an empty string, as a missing one does. An invalid format
		// pattern throws IllegalArgumentException, which is caught and leaves the result empty.
		ParsePosition pos = new ParsePosition(0);

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"); // 得到指定模范的时间
			Date exifDate = sdf.parse(strTime, pos); // 2011:06:23
														// 17:49:33-->Date

			sdf = new SimpleDateFormat(format);
			if (sdf != null && exifDate != null)
				exifTime = sdf.format(exifDate.getTime());

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exifTime;
	}

	public static final String getExposureTime(ExifHelper exifHelper) {
		String exif = exifHelper.getExifValue("ExposureTime");
		String exposure = "-";
		if (!TextUtils.isEmpty(exif)) {
			try {
				// The decimal seconds value is inverted and rounded up: "0.004" gives "1/250" and
				// "0.003" gives "1/334". A non-decimal string such as "1/250" fails Float.valueOf
				// and leaves "-".
				exposure = "1/" + (int) Math.ceil(1 / Float.valueOf(exif));
			} catch (Exception e) {

			}
		}
		return exposure;
	}

	public static final String getIsoSpeed(ExifHelper exifHelper) {
		String exif = exifHelper.getExifValue("ISOSpeedRatings");
		if (TextUtils.isEmpty(exif)) {
			exif = "-";
		} else {
			// For example, "100" becomes "ISO 100".
			exif = "ISO " + exif;
		}
		return exif;
	}
}
