package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;
import com.vallalia.lvtu.model.Transferable;
import com.vallalia.lvtu.model.Weather;

import java.util.List;

/**
 * The server's JSON replies, one nested class each.
 */
public class ApiResult {

	public static class AlbumModifyResult extends LvtuJsonResult {
	}

	public static class BindListResult extends LvtuJsonResult {

		@a_2
		List<Integer> bindCompanyList;

		@a_2
		List<Integer> defaultCheckedShareList;

		public List<Integer> getBindCompanyList() {
			return bindCompanyList;
		}

		public List<Integer> getDefaultCheckedShareList() {
			return defaultCheckedShareList;
		}
	}

	public static class CheckVersionResult extends LvtuJsonResult {

		@a_2
		int hasNewVersion;

		@a_2
		String title;

		@a_2
		String upgradeinfo;

		@a_2
		String downloadurl;

		public int getHasNewVersion() {
			return hasNewVersion;
		}

		public String getTitle() {
			return title;
		}

		public String getUpgradeinfo() {
			return upgradeinfo;
		}

		public String getDownloadurl() {
			return downloadurl;
		}
	}

	public static class CurrentUserInfoResult extends LvtuJsonResult {

		@a_2
		UserInfo userInfo;

		@a_2
		int messageNewNum;

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public int getMessageNewNum() {
			return messageNewNum;
		}
	}

	public static class DelPhotosResult extends LvtuJsonResult {
	}

	public static class DestItem extends ApiPost.City {
	}

	public static class EmptyResult extends LvtuJsonResult {
	}

	public static class EventItem implements Transferable {

		@a_2
		long id;

		@a_2
		String name;

		@a_2
		int type;

		@a_2
		int status;

		@a_2
		long startTimeMs;

		@a_2
		long modifyTimeMs;

		@a_2
		String coverKey;

		@a_2
		List<DestItem> destinationList;

		@a_2
		List<PhotoKey> picList;

		public long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getType() {
			return type;
		}

		public int getStatus() {
			return status;
		}

		public long getStartTimeMs() {
			return startTimeMs;
		}

		public long getModifyTimeMs() {
			return modifyTimeMs;
		}

		public String getCoverKey() {
			return coverKey;
		}

		public List<DestItem> getDestinationList() {
			return destinationList;
		}

		public List<PhotoKey> getPicList() {
			return picList;
		}
	}

	public static class GetCityListByKeyWordResult extends LvtuJsonResult {

		@a_2
		List<ApiPost.City> cityListByKeyWord;

		public List<ApiPost.City> getCityListByKeyWord() {
			return cityListByKeyWord;
		}
	}

	public static class GetCityListResult extends LvtuJsonResult {

		@a_2
		List<ApiPost.City> hotCityList;

		@a_2
		List<ApiPost.City> recommendCityList;

		public List<ApiPost.City> getHotCityList() {
			return hotCityList;
		}

		public List<ApiPost.City> getRecommendCityList() {
			return recommendCityList;
		}
	}

	public static class GetEventListResult extends LvtuJsonResult {

		@a_2
		List<EventItem> eventList;

		public List<EventItem> getEventList() {
			return eventList;
		}
	}

	public static class GetLivingCityResult extends LvtuJsonResult {

		@a_2
		long cityId;

		@a_2
		String cityName;

		public long getCityId() {
			return cityId;
		}

		public String getCityName() {
			return cityName;
		}
	}

	public static class GetShareAlbumListResult extends LvtuJsonResult {
	}

	public static class GetShareAlbumPhotosResult extends LvtuJsonResult {
	}

	public static class HasShareChangeResult extends LvtuJsonResult {
	}

	public static class LoginResult extends LvtuJsonResult {

		@a_2
		String userId;

		@a_2
		UserInfo userInfo;

		public String getUserId() {
			return userId;
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}
	}

	public static class MessageCountResult extends LvtuJsonResult {

		@a_2
		int messageNewNum;

		public int getMessageNewNum() {
			return messageNewNum;
		}
	}

	public static class PhotoKey implements Transferable {

		@a_2
		String key;

		public String getKey() {
			return key;
		}
	}

	public static class PhotoModifyResult extends LvtuJsonResult {
	}

	public static class PublishSharePhotoResult extends LvtuJsonResult {
	}

	public static class WeatherResult extends LvtuJsonResult {

		@a_2
		List<Weather> weatherList;

		public List<Weather> getWeatherList() {
			return weatherList;
		}
	}

	public static class getAddressListByKeyWordResult extends LvtuJsonResult {

		@a_2
		List<getSuggestedAddressListResult.LocationItem> addressList;

		public List<getSuggestedAddressListResult.LocationItem> getAddressList() {
			return addressList;
		}
	}

	public static class publishPicToCloudResult extends LvtuJsonResult {
	}

	public static class DestinationKeyWordResult extends LvtuJsonResult {

		@a_2
		List<Item> destinationList;

		public List<Item> getDestinationList() {
			return destinationList;
		}

		public static class Item extends ApiPost.City {
		}
	}

	public static class PhotoCheckResult extends LvtuJsonResult {

		@a_2
		List<Item> existPicList;

		public List<Item> getExistPicList() {
			return existPicList;
		}

		public static class Item implements Transferable {

			@a_2
			String key;

			public String getKey() {
				return key;
			}
		}
	}

	public static class PublishPhotoResult extends LvtuJsonResult {

		@a_2
		List<ItemResult> picList;

		public List<ItemResult> getPicList() {
			return picList;
		}

		public static class ItemResult implements Transferable {

			@a_2
			long id;

			@a_2
			long albumId;

			@a_2
			String key;

			@a_2
			String url;

			@a_2
			int mainVersion;

			@a_2
			String weChatShareUrl;

			@a_2
			String weChatCircleShareUrl;

			public long getId() {
				return id;
			}

			public long getAlbumId() {
				return albumId;
			}

			public String getKey() {
				return key;
			}

			public String getUrl() {
				return url;
			}

			public int getMainVersion() {
				return mainVersion;
			}

			public String getWeChatShareUrl() {
				return weChatShareUrl;
			}

			public String getWeChatCircleShareUrl() {
				return weChatCircleShareUrl;
			}
		}
	}

	public static class getSuggestedAddressListResult extends LvtuJsonResult {

		@a_2
		List<LocationItem> addressList;

		public List<LocationItem> getAddressList() {
			return addressList;
		}

		public static class LocationItem implements Transferable {

			@a_2
			long addressId;

			@a_2
			int addressType;

			@a_2
			String name;

			@a_2
			String detail;

			@a_2
			String lat;

			@a_2
			String lng;

			@a_2
			int distance;

			public long getAddressId() {
				return addressId;
			}

			public int getAddressType() {
				return addressType;
			}

			public String getName() {
				return name;
			}

			public String getDetail() {
				return detail;
			}

			public String getLat() {
				return lat;
			}

			public String getLng() {
				return lng;
			}

			public int getDistance() {
				return distance;
			}
		}
	}

    /**
     * Plain holder for one shared photo. No field is checked, so an unset number reads as 0 and an
     * unset string or weather reads as null.
     */
    public static class SharePhotoItem implements Transferable {

    	@a_2
    	long addressId;
    	/**
    	 * Coordinates are kept as text and never parsed here, so any format, range or null passes
    	 * through unchanged.
    	 */
    	@a_2
    	String addressLat;
    	@a_2
    	String addressLng;
    	@a_2
    	String addressName;
    	@a_2
    	long countryId;
    	@a_2
    	long groupAlbumId;
    	@a_2
    	long groupMemberId;
    	@a_2
    	long id;
    	@a_2
    	String key;
    	@a_2
    	String minUrl;
    	/**
    	 * Held as a long, so millisecond timestamps fit without overflow.
    	 */
    	@a_2
    	long modifyTimeMs;
    	@a_2
    	int status;
    	@a_2
    	String url;
    	@a_2
    	Weather weather;

    	public long getAddressId() {
    		return addressId;
    	}

    	public String getAddressLat() {
    		return addressLat;
    	}

    	public String getAddressLng() {
    		return addressLng;
    	}

    	public String getAddressName() {
    		return addressName;
    	}

    	public long getCountryId() {
    		return countryId;
    	}

    	public long getGroupAlbumId() {
    		return groupAlbumId;
    	}

    	public long getGroupMemberId() {
    		return groupMemberId;
    	}

    	public long getId() {
    		return id;
    	}

    	public String getKey() {
    		return key;
    	}

    	public String getMinUrl() {
    		return minUrl;
    	}

    	public long getModifyTimeMs() {
    		return modifyTimeMs;
    	}

    	public int getStatus() {
    		return status;
    	}

    	public String getUrl() {
    		return url;
    	}

    	public Weather getWeather() {
    		return weather;
    	}

    	public void setAddressId(long addressId) {
    		this.addressId = addressId;
    	}

    	public void setAddressLat(String addressLat) {
    		this.addressLat = addressLat;
    	}

    	public void setAddressLng(String addressLng) {
    		this.addressLng = addressLng;
    	}

    	public void setAddressName(String addressName) {
    		this.addressName = addressName;
    	}

    	public void setCountryId(long countryId) {
    		this.countryId = countryId;
    	}

    	public void setGroupAlbumId(long groupAlbumId) {
    		this.groupAlbumId = groupAlbumId;
    	}

    	public void setGroupMemberId(long groupMemberId) {
    		this.groupMemberId = groupMemberId;
    	}

    	public void setId(long id) {
    		this.id = id;
    	}

    	public void setKey(String key) {
    		this.key = key;
    	}

    	public void setMinUrl(String minUrl) {
    		this.minUrl = minUrl;
    	}

    	public void setModifyTimeMs(long modifyTimeMs) {
    		this.modifyTimeMs = modifyTimeMs;
    	}

    	public void setStatus(int status) {
    		this.status = status;
    	}

    	public void setUrl(String url) {
    		this.url = url;
    	}

    	/**
    	 * Stores the given reference, so later changes to that object show through the getter.
    	 */
    	public void setWeather(Weather weather) {
    		this.weather = weather;
    	}

    }

    public static class ShareResult extends LvtuJsonResult {

    	/**
    	 * Null until set. The getter hands back the stored list itself, not a copy.
    	 */
    	@a_2
    	List<ShareResult.Item> shareResultList;

    	public List<ShareResult.Item> getShareResultList() {
    		return shareResultList;
    	}

    	public void setShareResultList(List<ShareResult.Item> shareResultList) {
    		this.shareResultList = shareResultList;
    	}

        /**
         * One outcome of a share. Every field is an int or string taken as given, with no validation.
         */
        public static class Item implements Transferable {

        	@a_2
        	int errorCode;
        	@a_2
        	String errorMsg;
        	/**
        	 * Kept as an int rather than a boolean, so callers decide which values count as set.
        	 */
        	@a_2
        	int isNeedAgainAccredit;
        	@a_2
        	int thirdCompanyType;

        	public int getErrorCode() {
        		return errorCode;
        	}

        	public String getErrorMsg() {
        		return errorMsg;
        	}

        	public int getIsNeedAgainAccredit() {
        		return isNeedAgainAccredit;
        	}

        	public int getThirdCompanyType() {
        		return thirdCompanyType;
        	}

        	public void setErrorCode(int errorCode) {
        		this.errorCode = errorCode;
        	}

        	public void setErrorMsg(String errorMsg) {
        		this.errorMsg = errorMsg;
        	}

        	public void setIsNeedAgainAccredit(int isNeedAgainAccredit) {
        		this.isNeedAgainAccredit = isNeedAgainAccredit;
        	}

        	public void setThirdCompanyType(int thirdCompanyType) {
        		this.thirdCompanyType = thirdCompanyType;
        	}

        }
    }

    public static class SurroundResult extends LvtuJsonResult {

    	/**
    	 * Null until set. The getter and setter share one list reference.
    	 */
    	@a_2
    	List<ApiPost.HotelPost> hotelList;

    	public List<ApiPost.HotelPost> getHotelList() {
    		return hotelList;
    	}

    	public void setHotelList(List<ApiPost.HotelPost> hotelList) {
    		this.hotelList = hotelList;
    	}

    }

    public static class SystemCheckResult extends LvtuJsonResult {

    	@a_2
    	String hotelSurroundTip;
    	/**
    	 * Flag kept as an int rather than a boolean. Any value is accepted, and 0 is read when it is
    	 * never set.
    	 */
    	@a_2
    	int isAgreeSSP;

    	public String getHotelSurroundTip() {
    		return hotelSurroundTip;
    	}

    	public int getIsAgreeSSP() {
    		return isAgreeSSP;
    	}

    	public void setHotelSurroundTip(String hotelSurroundTip) {
    		this.hotelSurroundTip = hotelSurroundTip;
    	}

    	public void setIsAgreeSSP(int isAgreeSSP) {
    		this.isAgreeSSP = isAgreeSSP;
    	}

    }

    public static class TravelAlbumResult extends LvtuJsonResult {

    	/**
    	 * Null until set. The stored list is returned directly, not copied.
    	 */
    	@a_2
    	List<TravelAlbumResult.TravelAlbum> albumList;

    	public List<TravelAlbumResult.TravelAlbum> getAlbumList() {
    		return albumList;
    	}

    	public void setAlbumList(List<TravelAlbumResult.TravelAlbum> albumList) {
    		this.albumList = albumList;
    	}

        /**
         * One album entry. Values are stored as given with no checks, and the strings and the list default
         * to null.
         */
        public static class TravelAlbum implements Transferable {

        	@a_2
        	String coverPicMinUrl;
        	@a_2
        	List<TaggedValue> destinationList;
        	@a_2
        	long id;
        	@a_2
        	int infoVersion;
        	@a_2
        	String name;
        	@a_2
        	int openType;
        	/**
        	 * Status is free text here, while openType is an int. Neither is checked against a fixed set.
        	 */
        	@a_2
        	String status;
        	@a_2
        	String weChatCircleShareUrl;
        	@a_2
        	String weChatShareUrl;

        	public String getCoverPicMinUrl() {
        		return coverPicMinUrl;
        	}

        	public List<TaggedValue> getDestinationList() {
        		return destinationList;
        	}

        	public long getId() {
        		return id;
        	}

        	public int getInfoVersion() {
        		return infoVersion;
        	}

        	public String getName() {
        		return name;
        	}

        	public int getOpenType() {
        		return openType;
        	}

        	public String getStatus() {
        		return status;
        	}

        	public String getWeChatCircleShareUrl() {
        		return weChatCircleShareUrl;
        	}

        	public String getWeChatShareUrl() {
        		return weChatShareUrl;
        	}

        	public void setCoverPicMinUrl(String coverPicMinUrl) {
        		this.coverPicMinUrl = coverPicMinUrl;
        	}

        	/**
        	 * Keeps the caller's list itself, so later changes to it show through getDestinationList.
        	 */
        	public void setDestinationList(List<TaggedValue> destinationList) {
        		this.destinationList = destinationList;
        	}

        	public void setId(long id) {
        		this.id = id;
        	}

        	public void setInfoVersion(int infoVersion) {
        		this.infoVersion = infoVersion;
        	}

        	public void setName(String name) {
        		this.name = name;
        	}

        	public void setOpenType(int openType) {
        		this.openType = openType;
        	}

        	public void setStatus(String status) {
        		this.status = status;
        	}

        	public void setWeChatCircleShareUrl(String weChatCircleShareUrl) {
        		this.weChatCircleShareUrl = weChatCircleShareUrl;
        	}

        	public void setWeChatShareUrl(String weChatShareUrl) {
        		this.weChatShareUrl = weChatShareUrl;
        	}

        }
    }

    public static class TravelGuideResult extends LvtuJsonResult {
    	/**
    	 * Holds boxed Long ids, so entries may be null. The list itself is null until set.
    	 */
    	@a_2
    	List<Long> previewEventIdList;

    	public List<Long> getPreviewEventIdList() {
    		return previewEventIdList;
    	}

    	public void setPreviewEventIdList(List<Long> previewEventIdList) {
    		this.previewEventIdList = previewEventIdList;
    	}

    }

    public static class TravelPhotoResult extends LvtuJsonResult
    {

    	/**
    	 * Null until set. The getter returns the stored list reference, not a copy.
    	 */
    	@a_2
    	List<TravelPhotoResult.PhotoResult> recordList;

    	public List<TravelPhotoResult.PhotoResult> getRecordList()
    	{
    		return recordList;
    	}

    	public void setRecordList(List<TravelPhotoResult.PhotoResult> recordList)
    	{
    		this.recordList = recordList;
    	}

        /**
         * One photo record. The setters store values unchecked, so numbers read 0 and strings read null
         * until set.
         */
        public static class PhotoResult implements Transferable
        {

        	@a_2
        	long addressId;
        	/**
        	 * addressLat and addressLng are kept apart from lat and lng. The setters never copy one pair
        	 * into the other.
        	 */
        	@a_2
        	String addressLat;
        	@a_2
        	String addressLng;
        	@a_2
        	String addressName;
        	@a_2
        	long albumId;
        	@a_2
        	String albumName;
        	@a_2
        	String audioDescription;
        	/**
        	 * Plain int with no unit conversion or range check applied.
        	 */
        	@a_2
        	int audioTime;
        	@a_2
        	int commentNum;
        	/**
        	 * An int here, unlike the long countryId of SharePhotoItem, so ids beyond the int range cannot
        	 * be held.
        	 */
        	@a_2
        	int countryId;
        	@a_2
        	String desc;
        	@a_2
        	long id;
        	@a_2
        	int infoVersion;
        	/**
        	 * Flag kept as an int. praiseNum is a separate counter, and setting one never updates the
        	 * other.
        	 */
        	@a_2
        	int isPraised;
        	@a_2
        	String lat;
        	@a_2
        	String lng;
        	@a_2
        	String minUrl;
        	@a_2
        	String parentAddressName;
        	@a_2
        	int praiseNum;
        	/**
        	 * shotTime and shotTimeMs are set independently. Nothing here keeps them in agreement.
        	 */
        	@a_2
        	String shotTime;
        	@a_2
        	long shotTimeMs;
        	@a_2
        	String status;
        	/**
        	 * type is an unchecked int, so any value set is returned as is.
        	 */
        	@a_2
        	int type;
        	@a_2
        	String url;
        	/**
        	 * Both share URLs are stored as given. Either may be null when never set.
        	 */
        	@a_2
        	String weChatCircleShareUrl;
        	@a_2
        	String weChatShareUrl;

        	public long getAddressId()
        	{
        		return addressId;
        	}

        	public String getAddressLat()
        	{
        		return addressLat;
        	}

        	public String getAddressLng()
        	{
        		return addressLng;
        	}

        	public String getAddressName()
        	{
        		return addressName;
        	}

        	public long getAlbumId()
        	{
        		return albumId;
        	}

        	public String getAlbumName()
        	{
        		return albumName;
        	}

        	public String getAudioDescription()
        	{
        		return audioDescription;
        	}

        	public int getAudioTime()
        	{
        		return audioTime;
        	}

        	public int getCommentNum()
        	{
        		return commentNum;
        	}

        	public int getCountryId()
        	{
        		return countryId;
        	}

        	public String getDesc()
        	{
        		return desc;
        	}

        	public long getId()
        	{
        		return id;
        	}

        	public int getInfoVersion()
        	{
        		return infoVersion;
        	}

        	public int getIsPraised()
        	{
        		return isPraised;
        	}

        	public String getLat()
        	{
        		return lat;
        	}

        	public String getLng()
        	{
        		return lng;
        	}

        	public String getMinUrl()
        	{
        		return minUrl;
        	}

        	public String getParentAddressName()
        	{
        		return parentAddressName;
        	}

        	public int getPraiseNum()
        	{
        		return praiseNum;
        	}

        	public String getShotTime()
        	{
        		return shotTime;
        	}

        	public long getShotTimeMs()
        	{
        		return shotTimeMs;
        	}

        	public String getStatus()
        	{
        		return status;
        	}

        	public int getType()
        	{
        		return type;
        	}

        	public String getUrl()
        	{
        		return url;
        	}

        	public String getWeChatCircleShareUrl()
        	{
        		return weChatCircleShareUrl;
        	}

        	public String getWeChatShareUrl()
        	{
        		return weChatShareUrl;
        	}

        	public void setAddressId(long addressId)
        	{
        		this.addressId = addressId;
        	}

        	public void setAddressLat(String addressLat)
        	{
        		this.addressLat = addressLat;
        	}

        	public void setAddressLng(String addressLng)
        	{
        		this.addressLng = addressLng;
        	}

        	public void setAddressName(String addressName)
        	{
        		this.addressName = addressName;
        	}

        	public void setAlbumId(long albumId)
        	{
        		this.albumId = albumId;
        	}

        	public void setAlbumName(String albumName)
        	{
        		this.albumName = albumName;
        	}

        	public void setAudioDescription(String audioDescription)
        	{
        		this.audioDescription = audioDescription;
        	}

        	public void setAudioTime(int audioTime)
        	{
        		this.audioTime = audioTime;
        	}

        	public void setCommentNum(int commentNum)
        	{
        		this.commentNum = commentNum;
        	}

        	public void setCountryId(int countryId)
        	{
        		this.countryId = countryId;
        	}

        	public void setDesc(String desc)
        	{
        		this.desc = desc;
        	}

        	public void setId(long id)
        	{
        		this.id = id;
        	}

        	public void setInfoVersion(int infoVersion)
        	{
        		this.infoVersion = infoVersion;
        	}

        	public void setIsPraised(int isPraised)
        	{
        		this.isPraised = isPraised;
        	}

        	public void setLat(String lat)
        	{
        		this.lat = lat;
        	}

        	public void setLng(String lng)
        	{
        		this.lng = lng;
        	}

        	public void setMinUrl(String minUrl)
        	{
        		this.minUrl = minUrl;
        	}

        	public void setParentAddressName(String parentAddressName)
        	{
        		this.parentAddressName = parentAddressName;
        	}

        	public void setPraiseNum(int praiseNum)
        	{
        		this.praiseNum = praiseNum;
        	}

        	public void setShotTime(String shotTime)
        	{
        		this.shotTime = shotTime;
        	}

        	public void setShotTimeMs(long shotTimeMs)
        	{
        		this.shotTimeMs = shotTimeMs;
        	}

        	public void setStatus(String status)
        	{
        		this.status = status;
        	}

        	public void setType(int type)
        	{
        		this.type = type;
        	}

        	public void setUrl(String url)
        	{
        		this.url = url;
        	}

        	public void setWeChatCircleShareUrl(String weChatCircleShareUrl)
        	{
        		this.weChatCircleShareUrl = weChatCircleShareUrl;
        	}

        	public void setWeChatShareUrl(String weChatShareUrl)
        	{
        		this.weChatShareUrl = weChatShareUrl;
        	}

        }
    }

    /**
     * Upgrade reply fields, all stored unchecked.
     */
    public static class UpgradeCheckResult extends LvtuJsonResult {

    	@a_2
    	String downloadurl;
    	/**
    	 * Both upgrade flags are ints set independently. Nothing here ties needForceUpgrade to
    	 * needUpgrade.
    	 */
    	@a_2
    	int needForceUpgrade;
    	@a_2
    	int needUpgrade;
    	/**
    	 * The version is held as text, so no numeric comparison happens in this class.
    	 */
    	@a_2
    	String newversion;
    	@a_2
    	String title;
    	@a_2
    	String upgradeinfo;

    	public String getDownloadurl() {
    		return downloadurl;
    	}

    	public int getNeedForceUpgrade() {
    		return needForceUpgrade;
    	}

    	public int getNeedUpgrade() {
    		return needUpgrade;
    	}

    	public String getNewversion() {
    		return newversion;
    	}

    	public String getTitle() {
    		return title;
    	}

    	public String getUpgradeinfo() {
    		return upgradeinfo;
    	}

    	public void setDownloadurl(String downloadurl) {
    		this.downloadurl = downloadurl;
    	}

    	public void setNeedForceUpgrade(int needForceUpgrade) {
    		this.needForceUpgrade = needForceUpgrade;
    	}

    	public void setNeedUpgrade(int needUpgrade) {
    		this.needUpgrade = needUpgrade;
    	}

    	public void setNewversion(String newversion) {
    		this.newversion = newversion;
    	}

    	public void setTitle(String title) {
    		this.title = title;
    	}

    	public void setUpgradeinfo(String upgradeinfo) {
    		this.upgradeinfo = upgradeinfo;
    	}

    }

    /**
     * Three independent strings. Any of them may be null if never set, and none is validated.
     */
    public static class UploadTransferResult extends LvtuJsonResult {

    	@a_2
    	String fetchCode;
    	@a_2
    	String shortUrl;
    	@a_2
    	String tip;

    	public String getFetchCode() {
    		return fetchCode;
    	}

    	public String getShortUrl() {
    		return shortUrl;
    	}

    	public String getTip() {
    		return tip;
    	}

    	public void setFetchCode(String fetchCode) {
    		this.fetchCode = fetchCode;
    	}

    	public void setShortUrl(String shortUrl) {
    		this.shortUrl = shortUrl;
    	}

    	public void setTip(String tip) {
    		this.tip = tip;
    	}

    }

    /**
     * User profile entry. gender and isDaren are unchecked ints that read 0 when unset.
     */
    public static class UserInfo implements Transferable {

    	@a_2
    	int gender;
    	@a_2
    	String headUrl;
    	@a_2
    	int isDaren;
    	@a_2
    	String nickName;
    	/**
    	 * Held as a String, unlike the long ids used for albums and photos.
    	 */
    	@a_2
    	String userId;

    	public int getGender() {
    		return gender;
    	}

    	public String getHeadUrl() {
    		return headUrl;
    	}

    	public int getIsDaren() {
    		return isDaren;
    	}

    	public String getNickName() {
    		return nickName;
    	}

    	public String getUserId() {
    		return userId;
    	}

    	public void setGender(int gender) {
    		this.gender = gender;
    	}

    	public void setHeadUrl(String headUrl) {
    		this.headUrl = headUrl;
    	}

    	public void setIsDaren(int isDaren) {
    		this.isDaren = isDaren;
    	}

    	public void setNickName(String nickName) {
    		this.nickName = nickName;
    	}

    	public void setUserId(String userId) {
    		this.userId = userId;
    	}

    }

    /**
     * Has only getters. The package-private fields can be written only by code in this package or by
     * reflection.
     */
    public static class VerificationActiveCodeResult extends LvtuJsonResult {

    	@a_2
    	String qcookie;
    	@a_2
    	String tcookie;
    	@a_2
    	String userId;
    	@a_2
    	ApiResult.UserInfo userInfo;
    	@a_2
    	String vcookie;

    	public String getQcookie() {
    		return qcookie;
    	}

    	public String getTcookie() {
    		return tcookie;
    	}

    	public String getUserId() {
    		return userId;
    	}

    	public ApiResult.UserInfo getUserInfo() {
    		return userInfo;
    	}

    	public String getVcookie() {
    		return vcookie;
    	}

    }

    public static class ViewTravelAlbumResult extends LvtuJsonResult
    {
    	/**
    	 * Null until set. The getter returns the stored list itself, not a copy.
    	 */
    	@a_2
    	List<ViewTravelAlbumResult.TravelAlbum> albumList;

    	public List<ViewTravelAlbumResult.TravelAlbum> getAlbumList()
    	{
    		return albumList;
    	}

    	public void setAlbumList(List<ViewTravelAlbumResult.TravelAlbum> albumList)
    	{
    		this.albumList = albumList;
    	}

        /**
         * Album entry that carries mainVersion where the other TravelAlbum carries infoVersion. Values are
         * stored unchecked.
         */
        public static class TravelAlbum implements
        		Transferable
        {

        	/**
        	 * coverPicId and coverPicMinUrl are set separately, so nothing here keeps them pointing at the
        	 * same picture.
        	 */
        	@a_2
        	long coverPicId;
        	@a_2
        	String coverPicMinUrl;
        	@a_2
        	long id;
        	@a_2
        	int mainVersion;
        	@a_2
        	String name;
        	@a_2
        	int openType;
        	@a_2
        	String status;

        	public long getCoverPicId()
        	{
        		return coverPicId;
        	}

        	public String getCoverPicMinUrl()
        	{
        		return coverPicMinUrl;
        	}

        	public long getId()
        	{
        		return id;
        	}

        	public int getMainVersion()
        	{
        		return mainVersion;
        	}

        	public String getName()
        	{
        		return name;
        	}

        	public int getOpenType()
        	{
        		return openType;
        	}

        	public String getStatus()
        	{
        		return status;
        	}

        	public void setCoverPicId(long coverPicId)
        	{
        		this.coverPicId = coverPicId;
        	}

        	public void setCoverPicMinUrl(String coverPicMinUrl)
        	{
        		this.coverPicMinUrl = coverPicMinUrl;
        	}

        	public void setId(long id)
        	{
        		this.id = id;
        	}

        	public void setMainVersion(int mainVersion)
        	{
        		this.mainVersion = mainVersion;
        	}

        	public void setName(String name)
        	{
        		this.name = name;
        	}

        	public void setOpenType(int openType)
        	{
        		this.openType = openType;
        	}

        	public void setStatus(String status)
        	{
        		this.status = status;
        	}

        }
    }

    public static class ViewTravelDetailsResult extends LvtuJsonResult {

    	@a_2
    	List<ViewTravelDetailsResult.ViewTravelDetail> recordList;

    	public List<ViewTravelDetailsResult.ViewTravelDetail> getRecordList() {
    		return recordList;
    	}

        /**
         * One item in an album. albumId is stored as given and never checked against any album.
         */
        public static class ViewTravelDetail implements
        		Transferable
        {
        	@a_2
        	long albumId;
        	@a_2
        	String desc;
        	@a_2
        	long id;
        	/**
        	 * Plain int with no unit or range applied here.
        	 */
        	@a_2
        	int length;
        	@a_2
        	int mainVersion;
        	@a_2
        	String minUrl;
        	/**
        	 * shotTime and shotTimeMs are independent fields. Updating one leaves the other unchanged.
        	 */
        	@a_2
        	String shotTime;
        	@a_2
        	long shotTimeMs;
        	@a_2
        	String status;
        	/**
        	 * type is an unchecked int, so any value set is returned unchanged.
        	 */
        	@a_2
        	int type;
        	@a_2
        	String url;


        	public long getAlbumId()
        	{
        		return albumId;
        	}

        	public String getDesc()
        	{
        		return desc;
        	}

        	public long getId()
        	{
        		return id;
        	}

        	public int getLength()
        	{
        		return length;
        	}

        	public int getMainVersion()
        	{
        		return mainVersion;
        	}

        	public String getMinUrl()
        	{
        		return minUrl;
        	}

        	public String getShotTime()
        	{
        		return shotTime;
        	}

        	public long getShotTimeMs()
        	{
        		return shotTimeMs;
        	}

        	public String getStatus()
        	{
        		return status;
        	}

        	public int getType()
        	{
        		return type;
        	}

        	public String getUrl()
        	{
        		return url;
        	}

        	public void setAlbumId(long albumId)
        	{
        		this.albumId = albumId;
        	}

        	public void setDesc(String desc)
        	{
        		this.desc = desc;
        	}

        	public void setId(long id)
        	{
        		this.id = id;
        	}

        	public void setLength(int length)
        	{
        		this.length = length;
        	}

        	public void setMainVersion(int mainVersion)
        	{
        		this.mainVersion = mainVersion;
        	}

        	public void setMinUrl(String minUrl)
        	{
        		this.minUrl = minUrl;
        	}

        	public void setShotTime(String shotTime)
        	{
        		this.shotTime = shotTime;
        	}

        	public void setShotTimeMs(long shotTimeMs)
        	{
        		this.shotTimeMs = shotTimeMs;
        	}

        	public void setStatus(String status)
        	{
        		this.status = status;
        	}

        	public void setType(int type)
        	{
        		this.type = type;
        	}

        	public void setUrl(String url)
        	{
        		this.url = url;
        	}

        }
    }
}
