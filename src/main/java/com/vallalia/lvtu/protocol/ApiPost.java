/*
 * Groups the request beans as static nested classes, each implementing Transferable, which callers
 * fill through setters before the bean is serialized. Every setter stores the given value or
 * reference as is, with no checks, copying or defaults beyond Java's own: 0 for numbers, false for
 * booleans and null for objects. Some beans hold others: SurroundPost carries GeoItem entries,
 * WeatherPost carries GeoPostWithAddress, TravelAlbumPost carries TravelVersion and HotelPost
 * carries HotelPhotoItem. Two different Exif types ride inside the upload and publish beans. No
 * bean calls another's methods, so the only order needed is to set fields before serializing.
 */
package com.vallalia.lvtu.protocol;

import com.google.gson.annotations.Expose;
import com.vallalia.lvtu.model.Transferable;
import com.renrelor.core.resource.model.LocalResource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The request beans. Only the fields marked Expose go into the request JSON; streams go as the
 * multipart file.
 */
public class ApiPost {

	/**
	 * cityNum and expNum are primitives and can never be null, so an unset one goes out as 0
	 * rather than being left out. Gson writes a primitive field whenever that field is included at
	 * all.
	 */
	public static class AchievementSharePost implements Transferable {

		@Expose
		String userId;

		@Expose
		int cityNum;

		@Expose
		int expNum;

		/**
		 * The list is kept by reference, so changes made to it after setShareTo and before
		 * serialization show up in the request.
		 */
		@Expose
		List<Integer> shareTo;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setCityNum(int cityNum) {
			this.cityNum = cityNum;
		}

		public void setExpNum(int expNum) {
			this.expNum = expNum;
		}

		public void setShareTo(List<Integer> shareTo) {
			this.shareTo = shareTo;
		}
	}

	/**
	 * Carries the same album fields as DestinationModifyPost, without the destination lists. If
	 * setAlbumId is never called, albumId is sent as 0.
	 */
	public static class AlbumModifyPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		@Expose
		int openType;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setOpenType(int openType) {
			this.openType = openType;
		}
	}

	/**
	 * appList may be null or empty. Under Gson's default settings a null list is left out of the
	 * JSON, while an empty list is written as [].
	 */
	public static class AppListPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String deviceId;

		@Expose
		List<String> appList;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setAppList(List<String> appList) {
			this.appList = appList;
		}
	}

	/**
	 * The counts and the two id lists are set separately. Nothing here checks that newIdList and
	 * existIdList together match processedCount or localCount, so callers keep them consistent.
	 */
	public static class BatchPicResultPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String deviceId;

		@Expose
		int localCount;

		@Expose
		int processedCount;

		@Expose
		List<Long> newIdList;

		@Expose
		List<Long> existIdList;

		@Expose
		long costTimeMs;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setLocalCount(int localCount) {
			this.localCount = localCount;
		}

		public void setProcessedCount(int processedCount) {
			this.processedCount = processedCount;
		}

		public void setNewIdList(List<Long> newIdList) {
			this.newIdList = newIdList;
		}

		public void setExistIdList(List<Long> existIdList) {
			this.existIdList = existIdList;
		}

		public void setCostTimeMs(long costTimeMs) {
			this.costTimeMs = costTimeMs;
		}
	}

	/**
	 * Carries only userId. With Gson's default null handling, an unset userId leaves the JSON
	 * object empty.
	 */
	public static class BindListPost implements Transferable {

		@Expose
		String userId;

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}

	public static class BindShareUserPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long groupMemberId;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setGroupMemberId(long groupMemberId) {
			this.groupMemberId = groupMemberId;
		}
	}

	/**
	 * Holds the same token fields as LoginPost plus userId. With no naming policy, Gson uses the
	 * field names as JSON keys, so openid is written exactly as spelled.
	 */
	public static class BindTencentPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String accessToken;

		@Expose
		long expireTime;

		@Expose
		String openid;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setExpireTime(long expireTime) {
			this.expireTime = expireTime;
		}

		public void setOpenid(String openid) {
			this.openid = openid;
		}
	}

	/**
	 * uid is a long here but a String in LoginPost. So this bean writes uid as a JSON number,
	 * while LoginPost writes it as a JSON string.
	 */
	public static class BindWeiboPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String accessToken;

		@Expose
		long uid;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setUid(long uid) {
			this.uid = uid;
		}
	}

	/**
	 * Shares versionId and channelId with UpgradePost, but only this bean has setters for them.
	 */
	public static class CheckVersionPost implements Transferable {

		@Expose
		String channelId;

		@Expose
		String versionId;

		public void setChannelId(String channelId) {
			this.channelId = channelId;
		}

		public void setVersionId(String versionId) {
			this.versionId = versionId;
		}
	}

	/**
	 * Has getters but no setters. Outside this package, its fields can only be filled by
	 * reflection, as Gson does when it reads JSON into a bean.
	 */
	public static class City implements Transferable {

		@Expose
		long id;

		@Expose
		String name;

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * isDeleteAlbum is an int, not a boolean, so it goes out as a number. getRecordIdList returns
	 * the stored list itself, so edits made through it change the request.
	 */
	public static class DelPhotosPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		@Expose
		int isDeleteAlbum;

		@Expose
		ArrayList<Long> recordIdList;

		public ArrayList<Long> getRecordIdList() {
			return recordIdList;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setIsDeleteAlbum(int isDeleteAlbum) {
			this.isDeleteAlbum = isDeleteAlbum;
		}

		public void setRecordIdList(ArrayList<Long> recordIdList) {
			this.recordIdList = recordIdList;
		}
	}

	/**
	 * Has the same field layout as GetCityListByKeyWordPost, so both beans produce the same JSON
	 * shape.
	 */
	public static class DestinationKeyWordPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String keyWord;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setKeyWord(String keyWord) {
			this.keyWord = keyWord;
		}
	}

	/**
	 * The add and delete lists are independent. An id placed in both is sent in both, because
	 * nothing here removes duplicates or overlaps.
	 */
	public static class DestinationModifyPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		@Expose
		int openType;

		@Expose
		List<Long> addDestIdList;

		@Expose
		List<Long> deleteDestIdList;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setOpenType(int openType) {
			this.openType = openType;
		}

		public void setAddDestIdList(List<Long> addDestIdList) {
			this.addDestIdList = addDestIdList;
		}

		public void setDeleteDestIdList(List<Long> deleteDestIdList) {
			this.deleteDestIdList = deleteDestIdList;
		}
	}

	/**
	 * latitude and longitude are Strings and are written as JSON strings exactly as set.
	 * publishPicToCloudPost holds them as Double instead.
	 */
	public static class GeoItem implements Transferable {

		@Expose
		String key;

		@Expose
		String latitude;

		@Expose
		String longitude;

		@Expose
		int dataType;

		public void setKey(String key) {
			this.key = key;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setDataType(int dataType) {
			this.dataType = dataType;
		}
	}

	/**
	 * The shot time goes out as a plain long here. PhotoModifyPost and UploadSurroundPost send a
	 * Date instead, whose JSON form depends on Gson's date settings.
	 */
	public static class GeoPostWithAddress implements Transferable {

		@Expose
		String key;

		@Expose
		long cityId;

		@Expose
		long addressId;

		@Expose
		long shotTimeMs;

		public void setKey(String key) {
			this.key = key;
		}

		public void setCityId(long cityId) {
			this.cityId = cityId;
		}

		public void setAddressId(long addressId) {
			this.addressId = addressId;
		}

		public void setShotTimeMs(long shotTimeMs) {
			this.shotTimeMs = shotTimeMs;
		}
	}

	/**
	 * Pairs with VerificationActiveCodePost, which sends the same mobile field together with
	 * vcode.
	 */
	public static class GetActiveCodePost implements Transferable {

		@Expose
		String mobile;

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}

	public static class GetCityListByKeyWordPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String keyWord;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setKeyWord(String keyWord) {
			this.keyWord = keyWord;
		}
	}

	public static class GetCityListPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String deviceId;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}
	}

	public static class GetEventListPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String deviceId;

		/**
		 * Held as an int, so the value must fit in 32 bits, unlike the long time fields in the
		 * other beans.
		 */
		@Expose
		int lastModifyTime;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setLastModifyTime(int lastModifyTime) {
			this.lastModifyTime = lastModifyTime;
		}
	}

	public static class GetLivingCityPost implements Transferable {

		@Expose
		String userId;

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}

	/**
	 * The only bean here that carries token fields in place of a userId.
	 */
	public static class LoginPost implements Transferable {

		@Expose
		String accessToken;

		@Expose
		long expireTime;

		@Expose
		String openid;

		@Expose
		String uid;

		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		public void setExpireTime(long expireTime) {
			this.expireTime = expireTime;
		}

		public void setOpenid(String openid) {
			this.openid = openid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}

	/**
	 * Uses the visit/visited user pair also found in TravelAlbumPost, ViewTravelAlbumPost and
	 * ViewTravelDetailsPost.
	 */
	public static class MessageCountPost implements Transferable {

		@Expose
		String visitUserId;

		@Expose
		String visitedUserId;

		public void setVisitUserId(String visitUserId) {
			this.visitUserId = visitUserId;
		}

		public void setVisitedUserId(String visitedUserId) {
			this.visitedUserId = visitedUserId;
		}
	}

	public static class PhotoCheckPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		/**
		 * Kept by reference like the other lists. A null list is left out under Gson defaults,
		 * while an empty one is sent as [].
		 */
		@Expose
		List<String> picKeyList;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setPicKeyList(List<String> picKeyList) {
			this.picKeyList = picKeyList;
		}
	}

	public static class PhotoModifyPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		@Expose
		long picId;

		/**
		 * A null Date is left out under Gson's default null handling. A set one is formatted by
		 * Gson's date adapter.
		 */
		@Expose
		Date shotTime;

		@Expose
		long addressId;

		@Expose
		String desc;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setPicId(long picId) {
			this.picId = picId;
		}

		public void setShotTime(Date shotTime) {
			this.shotTime = shotTime;
		}

		public void setAddressId(long addressId) {
			this.addressId = addressId;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
	}

	/**
	 * type is a primitive int, so it is always sent, as 0 when unset. The three Strings are
	 * omitted when null.
	 */
	public static class PushInfoPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String pushId;

		@Expose
		String label;

		@Expose
		int type;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setPushId(String pushId) {
			this.pushId = pushId;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * Holds three String fields, each left out of the JSON when null under Gson's default
	 * settings.
	 */
	public static class QunarLoginPost implements Transferable {

		@Expose
		String account;

		@Expose
		String password;

		@Expose
		String userMac;

		public void setAccount(String account) {
			this.account = account;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		public void setUserMac(String userMac) {
			this.userMac = userMac;
		}
	}

	public static class RegIdPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String regId;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setRegId(String regId) {
			this.regId = regId;
		}
	}

	/**
	 * cityId is a long primitive, so it goes out as 0 when setCityId is never called.
	 */
	public static class SetLivingCityPost implements Transferable {

		@Expose
		String userId;

		@Expose
		long cityId;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setCityId(long cityId) {
			this.cityId = cityId;
		}
	}

	/**
	 * isNewAlbum and type are ints sent as numbers. The stream is kept by reference; nothing in
	 * this bean reads, resets or closes it.
	 */
	public static class SharePost implements Transferable {

		@Expose
		String userId;

		@Expose
		String content;

		@Expose
		int isNewAlbum;

		@Expose
		int type;

		@Expose
		long relatedId;

		@Expose
		List<Integer> shareTo;

		InputStream stream;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setIsNewAlbum(int isNewAlbum) {
			this.isNewAlbum = isNewAlbum;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setRelatedId(long relatedId) {
			this.relatedId = relatedId;
		}

		public void setShareTo(List<Integer> shareTo) {
			this.shareTo = shareTo;
		}

		public void setStream(InputStream stream) {
			this.stream = stream;
		}
	}

	public static class SurroundPost implements Transferable {

		@Expose
		String userId;

		@Expose
		ArrayList<GeoItem> geoList;

		/**
		 * Returns the stored list itself, not a copy, so adding GeoItem entries through it changes
		 * what is sent.
		 */
		public ArrayList<GeoItem> getGeoList() {
			return geoList;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setGeoList(ArrayList<GeoItem> geoList) {
			this.geoList = geoList;
		}
	}

	/**
	 * idVersionList pairs each id with its infoVersion through TravelVersion objects, which are
	 * built only through their constructor.
	 */
	public static class TravelAlbumPost implements Transferable {

		@Expose
		String visitUserId;

		@Expose
		String visitedUserId;

		@Expose
		ArrayList<TravelVersion> idVersionList;

		/**
		 * Returns the live list, so TravelPhotoPost, which inherits this getter, shares the same
		 * behaviour.
		 */
		public ArrayList<TravelVersion> getIdVersionList() {
			return idVersionList;
		}

		public void setVisitUserId(String visitUserId) {
			this.visitUserId = visitUserId;
		}

		public void setVisitedUserId(String visitedUserId) {
			this.visitedUserId = visitedUserId;
		}

		public void setIdVersionList(ArrayList<TravelVersion> idVersionList) {
			this.idVersionList = idVersionList;
		}
	}

	/**
	 * Adds no fields, so it serializes exactly like TravelAlbumPost; it differs only in type.
	 */
	public static class TravelPhotoPost extends TravelAlbumPost {
	}

	public static class UploadSurroundPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String otherInfo;

		@Expose
		int length;

		@Expose
		int width;

		/**
		 * This Exif resolves to the top-level ApiPost.Exif, which holds a single info string.
		 * PublishPhotoPost.Exif is a member of PublishPhotoPost and is only in scope inside that
		 * class.
		 */
		@Expose
		Exif exif;

		@Expose
		Date shotTime;

		@Expose
		long addressId;

		@Expose
		int dataType;

		@Expose
		String key;

		@Expose
		String latitude;

		@Expose
		String longitude;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setOtherInfo(String otherInfo) {
			this.otherInfo = otherInfo;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public void setExif(Exif exif) {
			this.exif = exif;
		}

		public void setShotTime(Date shotTime) {
			this.shotTime = shotTime;
		}

		public void setAddressId(long addressId) {
			this.addressId = addressId;
		}

		public void setDataType(int dataType) {
			this.dataType = dataType;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}
	}

	/**
	 * Sends the mobile field from GetActiveCodePost together with the vcode given for it.
	 */
	public static class VerificationActiveCodePost implements Transferable {

		@Expose
		String mobile;

		@Expose
		String vcode;

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setVcode(String vcode) {
			this.vcode = vcode;
		}
	}

	/**
	 * mainVersion is a primitive int, so an unset one is sent as 0.
	 */
	public static class ViewTravelAlbumPost implements Transferable {

		@Expose
		String visitUserId;

		@Expose
		String visitedUserId;

		@Expose
		int mainVersion;

		public void setVisitUserId(String visitUserId) {
			this.visitUserId = visitUserId;
		}

		public void setVisitedUserId(String visitedUserId) {
			this.visitedUserId = visitedUserId;
		}

		public void setMainVersion(int mainVersion) {
			this.mainVersion = mainVersion;
		}
	}

	/**
	 * Extends the ViewTravelAlbumPost fields with albumId, which is a primitive sent as 0 when
	 * unset.
	 */
	public static class ViewTravelDetailsPost implements Transferable {

		@Expose
		String visitUserId;

		@Expose
		String visitedUserId;

		@Expose
		long albumId;

		@Expose
		int mainVersion;

		public void setVisitUserId(String visitUserId) {
			this.visitUserId = visitUserId;
		}

		public void setVisitedUserId(String visitedUserId) {
			this.visitedUserId = visitedUserId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setMainVersion(int mainVersion) {
			this.mainVersion = mainVersion;
		}
	}

	public static class WeatherPost implements Transferable {

		@Expose
		String userId;

		@Expose
		ArrayList<GeoPostWithAddress> geoList;

		/**
		 * Returns the stored list itself, so callers can append GeoPostWithAddress entries after
		 * setGeoList and they are still sent.
		 */
		public ArrayList<GeoPostWithAddress> getGeoList() {
			return geoList;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setGeoList(ArrayList<GeoPostWithAddress> geoList) {
			this.geoList = geoList;
		}
	}


	/**
	 * Has getters but no setters for id, name and list. Outside this package, only reflection,
	 * such as Gson's parsing, can fill them.
	 */
	public static class HotelPost implements Transferable {

		@Expose
		long id;

		@Expose
		String name;

		@Expose
		List<HotelPhotoItem> list;

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public List<HotelPhotoItem> getList() {
			return list;
		}

		/**
		 * key has a getter but no setter, so code outside this package cannot assign it. checked
		 * and resource lack Expose and stay out of the JSON.
		 */
		public static class HotelPhotoItem implements Transferable {

			@Expose
			String key;

			@Expose
			long hotelId;

			@Expose
			String hotelName;

			/**
			 * Defaults to false and is excluded from serialization, so toggling it never changes a
			 * request.
			 */
			boolean checked;

			LocalResource resource;

			public String getKey() {
				return key;
			}

			public long getHotelId() {
				return hotelId;
			}

			public String getHotelName() {
				return hotelName;
			}

			public boolean isChecked() {
				return checked;
			}

			public LocalResource getResource() {
				return resource;
			}

			public void setHotelId(long hotelId) {
				this.hotelId = hotelId;
			}

			public void setHotelName(String hotelName) {
				this.hotelName = hotelName;
			}

			public void setChecked(boolean checked) {
				this.checked = checked;
			}

			public void setResource(LocalResource resource) {
				this.resource = resource;
			}
		}
	}

	/**
	 * end and albumOpenType are ints sent as numbers. The stream is held by reference and is never
	 * touched inside this bean.
	 */
	public static class PublishPhotoPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String batchNo;

		@Expose
		int end;

		@Expose
		long addressId;

		@Expose
		long albumId;

		@Expose
		String albumName;

		@Expose
		int albumOpenType;

		@Expose
		String desc;

		@Expose
		String key;

		@Expose
		int length;

		@Expose
		int width;

		@Expose
		String latitude;

		@Expose
		String longitude;

		@Expose
		Date shotTime;

		@Expose
		int mainVersion;

		/**
		 * Inside PublishPhotoPost, the simple name Exif resolves to the nested
		 * PublishPhotoPost.Exif with its camera fields, because a member class shadows the outer
		 * ApiPost.Exif.
		 */
		@Expose
		Exif exif;

		InputStream stream;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setBatchNo(String batchNo) {
			this.batchNo = batchNo;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		public void setAddressId(long addressId) {
			this.addressId = addressId;
		}

		public void setAlbumId(long albumId) {
			this.albumId = albumId;
		}

		public void setAlbumName(String albumName) {
			this.albumName = albumName;
		}

		public void setAlbumOpenType(int albumOpenType) {
			this.albumOpenType = albumOpenType;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setLength(int length) {
			this.length = length;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setShotTime(Date shotTime) {
			this.shotTime = shotTime;
		}

		public void setMainVersion(int mainVersion) {
			this.mainVersion = mainVersion;
		}

		public void setExif(Exif exif) {
			this.exif = exif;
		}

		public void setStream(InputStream stream) {
			this.stream = stream;
		}

		/**
		 * Shares its simple name with ApiPost.Exif. Code outside PublishPhotoPost must write
		 * PublishPhotoPost.Exif to reach this one rather than the single-string version.
		 */
		public static class Exif implements Transferable {

			@Expose
			String orientation;

			@Expose
			String cameraIso;

			@Expose
			String cameraModel;

			/**
			 * The only Date in this Exif; the other camera values are Strings and are sent exactly
			 * as set.
			 */
			@Expose
			Date cameraTime;

			@Expose
			String exposureTime;

			@Expose
			String fnumber;

			@Expose
			String focalLength;

			public void setOrientation(String orientation) {
				this.orientation = orientation;
			}

			public void setCameraIso(String cameraIso) {
				this.cameraIso = cameraIso;
			}

			public void setCameraModel(String cameraModel) {
				this.cameraModel = cameraModel;
			}

			public void setCameraTime(Date cameraTime) {
				this.cameraTime = cameraTime;
			}

			public void setExposureTime(String exposureTime) {
				this.exposureTime = exposureTime;
			}

			public void setFnumber(String fnumber) {
				this.fnumber = fnumber;
			}

			public void setFocalLength(String focalLength) {
				this.focalLength = focalLength;
			}
		}
	}

	/**
	 * latitude and longitude are boxed Doubles, so they can be null. Under Gson's default null
	 * handling, an unknown position is then left out instead of being sent as 0.0.
	 */
	public static class publishPicToCloudPost implements Transferable {

		@Expose
		String userId;

		@Expose
		String deviceId;

		@Expose
		String key;

		@Expose
		String batchNo;

		@Expose
		Double latitude;

		@Expose
		Double longitude;

		@Expose
		long shotTimeMs;

		@Expose
		int dataType;

		InputStream stream;

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setBatchNo(String batchNo) {
			this.batchNo = batchNo;
		}

		public void setLatitude(Double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(Double longitude) {
			this.longitude = longitude;
		}

		public void setShotTimeMs(long shotTimeMs) {
			this.shotTimeMs = shotTimeMs;
		}

		public void setDataType(int dataType) {
			this.dataType = dataType;
		}

		public void setStream(InputStream stream) {
			this.stream = stream;
		}
	}

	/**
	 * The only constructor takes info, so this class has no no-argument constructor and no setter.
	 * info is fixed when the object is created.
	 */
	public static class Exif implements Transferable {

		@Expose
		String info;

		public Exif(String info) {
			this.info = info;
		}
	}

	/**
	 * Has no setters; id and infoVersion are assigned in the constructor and written as numbers.
	 */
	public static class TravelVersion implements Transferable {

		@Expose
		long id;

		@Expose
		int infoVersion;

		public TravelVersion(long id, int infoVersion) {
			this.id = id;
			this.infoVersion = infoVersion;
		}
	}

	/**
	 * Has no setters and no declared constructor, so its fields can only be set from this package
	 * or by reflection. Any String left unset stays null.
	 */
	public static class UpgradePost implements Transferable {

		@Expose
		String versionId;

		@Expose
		String channelId;

		@Expose
		String userId;
	}
}
