/*
 * Holds the server's JSON replies as plain objects that Gson fills by reflection. Each nested
 * result class mirrors one reply, and item classes such as EventItem, UserInfo and LocationItem
 * describe the entries nested inside those replies. Every field is marked @Expose, and every
 * getter returns its field directly, so a list a caller receives is the stored list itself.
 * Nothing is computed or checked, and no call order is required. A key missing from a reply leaves
 * its field at the Java default: 0 for numbers and null for strings, objects and lists.
 */
package com.vallalia.lvtu.protocol;

import com.google.gson.annotations.Expose;
import com.vallalia.lvtu.model.LvtuJsonResult;
import com.vallalia.lvtu.model.Transferable;
import com.vallalia.lvtu.model.Weather;

import java.util.List;

/**
 * The server's JSON replies, one nested class each.
 */
public class ApiResult {

	/**
	 * Declares nothing of its own, so an instance holds only what LvtuJsonResult holds.
	 * DelPhotosResult, EmptyResult, the share-album results, PhotoModifyResult,
	 * PublishSharePhotoResult and publishPicToCloudResult are empty in the same way and differ
	 * only in type.
	 */
	public static class AlbumModifyResult extends LvtuJsonResult {
	}

	/**
	 * Both lists hold boxed Integer values. A JSON null entry therefore arrives as a null element,
	 * and unboxing that element into an int throws NullPointerException.
	 */
	public static class BindListResult extends LvtuJsonResult {

		@Expose
		List<Integer> bindCompanyList;

		@Expose
		List<Integer> defaultCheckedShareList;

		/**
		 * Returns the stored list, not a copy. A caller that adds to or clears it changes this
		 * result for every other holder.
		 */
		public List<Integer> getBindCompanyList() {
			return bindCompanyList;
		}

		public List<Integer> getDefaultCheckedShareList() {
			return defaultCheckedShareList;
		}
	}

	/**
	 * hasNewVersion is an int, so the reply must carry a number there. A JSON boolean in that spot
	 * makes Gson throw rather than map it to 0 or 1.
	 */
	public static class CheckVersionResult extends LvtuJsonResult {

		@Expose
		int hasNewVersion;

		@Expose
		String title;

		@Expose
		String upgradeinfo;

		@Expose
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

	/**
	 * The nested UserInfo is parsed into its own object in the same pass, and it stays null if the
	 * reply has no userInfo key.
	 */
	public static class CurrentUserInfoResult extends LvtuJsonResult {

		@Expose
		UserInfo userInfo;

		/**
		 * Defaults to 0 when the key is absent, so a missing count and an explicit zero read the
		 * same through the getter.
		 */
		@Expose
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

	/**
	 * Adds no members to ApiPost.City. Gson also fills fields declared in a superclass, so each
	 * DestItem carries exactly City's data under a separate type used by EventItem.
	 */
	public static class DestItem extends ApiPost.City {
	}

	public static class EmptyResult extends LvtuJsonResult {
	}

	/**
	 * An entry inside GetEventListResult rather than a reply of its own. It implements
	 * Transferable instead of extending LvtuJsonResult.
	 */
	public static class EventItem implements Transferable {

		@Expose
		long id;

		@Expose
		String name;

		@Expose
		int type;

		@Expose
		int status;

		/**
		 * Held as long because millisecond counts outgrow int. For example, 1,500,000,000,000 is
		 * far above the int maximum of 2,147,483,647.
		 */
		@Expose
		long startTimeMs;

		@Expose
		long modifyTimeMs;

		/**
		 * coverKey is a separate string from the keys in picList. Nothing here checks that the
		 * cover is one of the listed photos.
		 */
		@Expose
		String coverKey;

		/**
		 * destinationList and picList parse independently, and either stays null when its key is
		 * absent. picList also names a list in PublishPhotoResult, but the element types differ.
		 */
		@Expose
		List<DestItem> destinationList;

		@Expose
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

	/**
	 * Uses ApiPost.City directly as the element type. EventItem uses DestItem and
	 * DestinationKeyWordResult uses its own Item, and all three carry the same City fields.
	 */
	public static class GetCityListByKeyWordResult extends LvtuJsonResult {

		@Expose
		List<ApiPost.City> cityListByKeyWord;

		public List<ApiPost.City> getCityListByKeyWord() {
			return cityListByKeyWord;
		}
	}

	/**
	 * The two lists are filled separately, so one city may appear in both. Nothing here removes
	 * duplicates or orders the entries.
	 */
	public static class GetCityListResult extends LvtuJsonResult {

		@Expose
		List<ApiPost.City> hotCityList;

		@Expose
		List<ApiPost.City> recommendCityList;

		public List<ApiPost.City> getHotCityList() {
			return hotCityList;
		}

		public List<ApiPost.City> getRecommendCityList() {
			return recommendCityList;
		}
	}

	/**
	 * eventList is null, not empty, when the reply omits it, so iterating it needs a null check
	 * first.
	 */
	public static class GetEventListResult extends LvtuJsonResult {

		@Expose
		List<EventItem> eventList;

		public List<EventItem> getEventList() {
			return eventList;
		}
	}

	/**
	 * cityId defaults to 0 and cityName to null when absent. A reply with no city reads the same
	 * as a city whose id is 0.
	 */
	public static class GetLivingCityResult extends LvtuJsonResult {

		@Expose
		long cityId;

		@Expose
		String cityName;

		public long getCityId() {
			return cityId;
		}

		public String getCityName() {
			return cityName;
		}
	}

	/**
	 * Another member-free reply type, carrying only what LvtuJsonResult carries.
	 */
	public static class GetShareAlbumListResult extends LvtuJsonResult {
	}

	public static class GetShareAlbumPhotosResult extends LvtuJsonResult {
	}

	public static class HasShareChangeResult extends LvtuJsonResult {
	}

	/**
	 * userId appears both at this level and inside UserInfo. They are parsed as two separate
	 * strings, and nothing here checks that they agree.
	 */
	public static class LoginResult extends LvtuJsonResult {

		@Expose
		String userId;

		@Expose
		UserInfo userInfo;

		public String getUserId() {
			return userId;
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}
	}

	/**
	 * Same single counter as in CurrentUserInfoResult, but in an unrelated class, so the two
	 * values are never linked.
	 */
	public static class MessageCountResult extends LvtuJsonResult {

		@Expose
		int messageNewNum;

		public int getMessageNewNum() {
			return messageNewNum;
		}
	}

	/**
	 * Same shape as PhotoCheckResult.Item, one key string, but a distinct type. A List of one
	 * cannot be assigned to a List of the other.
	 */
	public static class PhotoKey implements Transferable {

		@Expose
		String key;

		public String getKey() {
			return key;
		}
	}

	public static class PhotoModifyResult extends LvtuJsonResult {
	}

	public static class PublishSharePhotoResult extends LvtuJsonResult {
	}

	/**
	 * Holds a list of Weather entries, while SharePhotoItem holds a single Weather. Both parse
	 * through the same Weather type.
	 */
	public static class WeatherResult extends LvtuJsonResult {

		@Expose
		List<Weather> weatherList;

		public List<Weather> getWeatherList() {
			return weatherList;
		}
	}

	/**
	 * Reuses getSuggestedAddressListResult.LocationItem as its element type. Any change to
	 * LocationItem's fields alters how both address replies parse.
	 */
	public static class getAddressListByKeyWordResult extends LvtuJsonResult {

		@Expose
		List<getSuggestedAddressListResult.LocationItem> addressList;

		public List<getSuggestedAddressListResult.LocationItem> getAddressList() {
			return addressList;
		}
	}

	public static class publishPicToCloudResult extends LvtuJsonResult {
	}

	/**
	 * Its own nested Item adds nothing to ApiPost.City. The list therefore parses exactly like a
	 * City list, only under a different element type.
	 */
	public static class DestinationKeyWordResult extends LvtuJsonResult {

		@Expose
		List<Item> destinationList;

		public List<Item> getDestinationList() {
			return destinationList;
		}

		/**
		 * Empty subclass. Gson fills it entirely from the fields inherited from ApiPost.City.
		 */
		public static class Item extends ApiPost.City {
		}
	}

	/**
	 * existPicList is null if the key is absent and empty if the reply sends an empty array.
	 * Callers that test for "no existing photos" need to handle both.
	 */
	public static class PhotoCheckResult extends LvtuJsonResult {

		@Expose
		List<Item> existPicList;

		public List<Item> getExistPicList() {
			return existPicList;
		}

		/**
		 * One key per entry, stored as the reply sends it, with no trimming or checks.
		 */
		public static class Item implements Transferable {

			@Expose
			String key;

			public String getKey() {
				return key;
			}
		}
	}

	/**
	 * Each ItemResult in picList describes one published photo. The list order is whatever the
	 * reply sends.
	 */
	public static class PublishPhotoResult extends LvtuJsonResult {

		@Expose
		List<ItemResult> picList;

		public List<ItemResult> getPicList() {
			return picList;
		}

		/**
		 * id and albumId are both long. key, url and the two share URLs are separate strings that
		 * nothing here keeps in step.
		 */
		public static class ItemResult implements Transferable {

			@Expose
			long id;

			@Expose
			long albumId;

			@Expose
			String key;

			@Expose
			String url;

			/**
			 * mainVersion is a plain int. ViewTravelAlbumResult and ViewTravelDetailsResult also
			 * carry a mainVersion, but each parses its own.
			 */
			@Expose
			int mainVersion;

			@Expose
			String weChatShareUrl;

			@Expose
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

	/**
	 * addressList is null when absent. Its LocationItem type is shared with
	 * getAddressListByKeyWordResult.
	 */
	public static class getSuggestedAddressListResult extends LvtuJsonResult {

		@Expose
		List<LocationItem> addressList;

		public List<LocationItem> getAddressList() {
			return addressList;
		}

		/**
		 * One address entry. The numeric fields read 0 and the strings read null when a reply
		 * leaves them out.
		 */
		public static class LocationItem implements Transferable {

			@Expose
			long addressId;

			@Expose
			int addressType;

			@Expose
			String name;

			@Expose
			String detail;

			/**
			 * lat and lng are Strings. Gson's string reading also accepts a JSON number, so a
			 * value of 31.2 arrives as the text "31.2", and callers must parse it themselves.
			 */
			@Expose
			String lat;

			@Expose
			String lng;

			/**
			 * distance is an int, so a fractional JSON value such as 12.5 makes Gson throw instead
			 * of rounding. No unit is applied in this class.
			 */
			@Expose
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

    	/**
    	 * addressId goes with addressName, addressLat and addressLng. Each setter changes one
    	 * field alone, so after setAddressId the name and coordinates may still describe the
    	 * previous address.
    	 */
    	@Expose
    	long addressId;
    	/**
    	 * Coordinates are kept as text and never parsed here, so any format, range or null passes
    	 * through unchanged.
    	 */
    	@Expose
    	String addressLat;
    	@Expose
    	String addressLng;
    	@Expose
    	String addressName;
    	@Expose
    	long countryId;
    	/**
    	 * groupAlbumId and groupMemberId are longs that are set and read independently. Neither is
    	 * checked against the other or against id.
    	 */
    	@Expose
    	long groupAlbumId;
    	@Expose
    	long groupMemberId;
    	@Expose
    	long id;
    	/**
    	 * key, minUrl and url are three unrelated strings. Setting one never derives or clears the
    	 * others.
    	 */
    	@Expose
    	String key;
    	@Expose
    	String minUrl;
    	/**
    	 * Held as a long, so millisecond timestamps fit without overflow.
    	 */
    	@Expose
    	long modifyTimeMs;
    	@Expose
    	int status;
    	@Expose
    	String url;
    	/**
    	 * Parsed as a nested Weather object when present, and null otherwise.
    	 */
    	@Expose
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

    	/**
    	 * Unlike the reply classes near the top, this class has setters. Instances can be built or
    	 * altered in code, not only filled by Gson.
    	 */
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
    	@Expose
    	List<ShareResult.Item> shareResultList;

    	/**
    	 * Hands out the stored list reference, so additions made through it show up in this
    	 * result.
    	 */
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

        	/**
        	 * errorCode and errorMsg belong to one entry. Each Item reports its own outcome,
        	 * separate from whatever LvtuJsonResult holds.
        	 */
        	@Expose
        	int errorCode;
        	@Expose
        	String errorMsg;
        	/**
        	 * Kept as an int rather than a boolean, so callers decide which values count as set.
        	 */
        	@Expose
        	int isNeedAgainAccredit;
        	/**
        	 * thirdCompanyType is an int with no range check. An entry without it reads 0.
        	 */
        	@Expose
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

    /**
     * The element type ApiPost.HotelPost is shared with ApiPost. Changing that class changes how
     * this reply parses.
     */
    public static class SurroundResult extends LvtuJsonResult {

    	/**
    	 * Null until set. The getter and setter share one list reference.
    	 */
    	@Expose
    	List<ApiPost.HotelPost> hotelList;

    	public List<ApiPost.HotelPost> getHotelList() {
    		return hotelList;
    	}

    	public void setHotelList(List<ApiPost.HotelPost> hotelList) {
    		this.hotelList = hotelList;
    	}

    }

    public static class SystemCheckResult extends LvtuJsonResult {

    	/**
    	 * hotelSurroundTip is free text, null when absent.
    	 */
    	@Expose
    	String hotelSurroundTip;
    	/**
    	 * Flag kept as an int rather than a boolean. Any value is accepted, and 0 is read when it is
    	 * never set.
    	 */
    	@Expose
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

    /**
     * Its TravelAlbum is a different class from ViewTravelAlbumResult.TravelAlbum despite the
     * shared simple name, so code must qualify which one it means.
     */
    public static class TravelAlbumResult extends LvtuJsonResult {

    	/**
    	 * Null until set. The stored list is returned directly, not copied.
    	 */
    	@Expose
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

        	/**
        	 * coverPicMinUrl is stored alone. Unlike the other TravelAlbum, this class has no
        	 * coverPicId beside it.
        	 */
        	@Expose
        	String coverPicMinUrl;
        	@Expose
        	List<TaggedValue> destinationList;
        	/**
        	 * id is long, while infoVersion and openType are ints. All read 0 when never set.
        	 */
        	@Expose
        	long id;
        	@Expose
        	int infoVersion;
        	@Expose
        	String name;
        	@Expose
        	int openType;
        	/**
        	 * Status is free text here, while openType is an int. Neither is checked against a fixed set.
        	 */
        	@Expose
        	String status;
        	@Expose
        	String weChatCircleShareUrl;
        	/**
        	 * The two share URLs are independent strings, each null until set or parsed.
        	 */
        	@Expose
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

    /**
     * previewEventIdList is the only field. It is a list of ids only, with no event details
     * attached.
     */
    public static class TravelGuideResult extends LvtuJsonResult {
    	/**
    	 * Holds boxed Long ids, so entries may be null. The list itself is null until set.
    	 */
    	@Expose
    	List<Long> previewEventIdList;

    	public List<Long> getPreviewEventIdList() {
    		return previewEventIdList;
    	}

    	public void setPreviewEventIdList(List<Long> previewEventIdList) {
    		this.previewEventIdList = previewEventIdList;
    	}

    }

    /**
     * recordList elements are PhotoResult entries. Each entry is mutable through its setters after
     * parsing.
     */
    public static class TravelPhotoResult extends LvtuJsonResult
    {

    	/**
    	 * Null until set. The getter returns the stored list reference, not a copy.
    	 */
    	@Expose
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

        	/**
        	 * addressId, addressName and parentAddressName are separate fields. Nothing keeps a
        	 * parent name consistent with the address id.
        	 */
        	@Expose
        	long addressId;
        	/**
        	 * addressLat and addressLng are kept apart from lat and lng. The setters never copy one pair
        	 * into the other.
        	 */
        	@Expose
        	String addressLat;
        	@Expose
        	String addressLng;
        	@Expose
        	String addressName;
        	/**
        	 * albumId and albumName are stored apart. Renaming through setAlbumName leaves albumId
        	 * untouched, and the reverse holds too.
        	 */
        	@Expose
        	long albumId;
        	@Expose
        	String albumName;
        	@Expose
        	String audioDescription;
        	/**
        	 * Plain int with no unit conversion or range check applied.
        	 */
        	@Expose
        	int audioTime;
        	@Expose
        	int commentNum;
        	/**
        	 * An int here, unlike the long countryId of SharePhotoItem, so ids beyond the int range cannot
        	 * be held.
        	 */
        	@Expose
        	int countryId;
        	/**
        	 * desc and audioDescription are two separate text fields. Setting one never fills the
        	 * other.
        	 */
        	@Expose
        	String desc;
        	/**
        	 * id and albumId are both long, while countryId below is an int. Mixing them needs
        	 * explicit casts in calling code.
        	 */
        	@Expose
        	long id;
        	@Expose
        	int infoVersion;
        	/**
        	 * Flag kept as an int. praiseNum is a separate counter, and setting one never updates the
        	 * other.
        	 */
        	@Expose
        	int isPraised;
        	@Expose
        	String lat;
        	@Expose
        	String lng;
        	/**
        	 * minUrl and url are independent strings. Either may be null while the other is set.
        	 */
        	@Expose
        	String minUrl;
        	@Expose
        	String parentAddressName;
        	/**
        	 * praiseNum and commentNum are plain counters. Nothing here stops them going negative
        	 * when set directly.
        	 */
        	@Expose
        	int praiseNum;
        	/**
        	 * shotTime and shotTimeMs are set independently. Nothing here keeps them in agreement.
        	 */
        	@Expose
        	String shotTime;
        	@Expose
        	long shotTimeMs;
        	@Expose
        	String status;
        	/**
        	 * type is an unchecked int, so any value set is returned as is.
        	 */
        	@Expose
        	int type;
        	@Expose
        	String url;
        	/**
        	 * Both share URLs are stored as given. Either may be null when never set.
        	 */
        	@Expose
        	String weChatCircleShareUrl;
        	@Expose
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

        	/**
        	 * Each setter assigns its one field and returns. None of them touches a related field
        	 * or checks its argument.
        	 */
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

        	/**
        	 * Takes an int. Passing SharePhotoItem's long countryId needs a cast that keeps only
        	 * the low 32 bits, so 4,294,967,297L becomes 1.
        	 */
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
        		// Stores the given millisecond value as is. shotTime is not rewritten to match it.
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

    	/**
    	 * downloadurl, title and upgradeinfo use the same lowercase keys as CheckVersionResult,
    	 * but the two classes are unrelated apart from LvtuJsonResult.
    	 */
    	@Expose
    	String downloadurl;
    	/**
    	 * Both upgrade flags are ints set independently. Nothing here ties needForceUpgrade to
    	 * needUpgrade.
    	 */
    	@Expose
    	int needForceUpgrade;
    	/**
    	 * needUpgrade defaults to 0 when absent, the same value an explicit "no upgrade" would
    	 * likely carry in the reply.
    	 */
    	@Expose
    	int needUpgrade;
    	/**
    	 * The version is held as text, so no numeric comparison happens in this class.
    	 */
    	@Expose
    	String newversion;
    	/**
    	 * title and upgradeinfo are free text with no length or content checks.
    	 */
    	@Expose
    	String title;
    	@Expose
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

    	/**
    	 * fetchCode, shortUrl and tip are each assigned only by their own setter or by Gson.
    	 */
    	@Expose
    	String fetchCode;
    	@Expose
    	String shortUrl;
    	@Expose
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

    	/**
    	 * gender is a plain int code. Its meaning lives wherever callers read it, not in this
    	 * class.
    	 */
    	@Expose
    	int gender;
    	@Expose
    	String headUrl;
    	@Expose
    	int isDaren;
    	/**
    	 * nickName and headUrl are strings taken as given, and either may be null.
    	 */
    	@Expose
    	String nickName;
    	/**
    	 * Held as a String, unlike the long ids used for albums and photos.
    	 */
    	@Expose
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

    	/**
    	 * qcookie, tcookie and vcookie are separate strings. A reply that omits one leaves just
    	 * that getter returning null.
    	 */
    	@Expose
    	String qcookie;
    	@Expose
    	String tcookie;
    	@Expose
    	String userId;
    	/**
    	 * A nested UserInfo parsed alongside a top-level userId. The two ids are not compared
    	 * here.
    	 */
    	@Expose
    	ApiResult.UserInfo userInfo;
    	@Expose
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

    /**
     * recordList is absent here. The only payload is the album list, with entries typed as this
     * class's own TravelAlbum.
     */
    public static class ViewTravelAlbumResult extends LvtuJsonResult
    {
    	/**
    	 * Null until set. The getter returns the stored list itself, not a copy.
    	 */
    	@Expose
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
        	@Expose
        	long coverPicId;
        	@Expose
        	String coverPicMinUrl;
        	@Expose
        	long id;
        	/**
        	 * mainVersion is an int with no ordering check against earlier values.
        	 */
        	@Expose
        	int mainVersion;
        	@Expose
        	String name;
        	/**
        	 * openType is an int and status a String, both stored unchecked.
        	 */
        	@Expose
        	int openType;
        	@Expose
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
        		// Assigns status directly. Any string, including null, is accepted.
        		this.status = status;
        	}

        }
    }

    public static class ViewTravelDetailsResult extends LvtuJsonResult {

    	/**
    	 * Has a getter but no setter, so outside this package it is filled only by Gson or
    	 * reflection.
    	 */
    	@Expose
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
        	@Expose
        	long albumId;
        	@Expose
        	String desc;
        	@Expose
        	long id;
        	/**
        	 * Plain int with no unit or range applied here.
        	 */
        	@Expose
        	int length;
        	/**
        	 * mainVersion matches the name used in ViewTravelAlbumResult.TravelAlbum. Each is
        	 * still parsed independently per reply.
        	 */
        	@Expose
        	int mainVersion;
        	@Expose
        	String minUrl;
        	/**
        	 * shotTime and shotTimeMs are independent fields. Updating one leaves the other unchanged.
        	 */
        	@Expose
        	String shotTime;
        	@Expose
        	long shotTimeMs;
        	@Expose
        	String status;
        	/**
        	 * type is an unchecked int, so any value set is returned unchanged.
        	 */
        	@Expose
        	int type;
        	/**
        	 * url and minUrl are separate strings. Neither is derived from the other.
        	 */
        	@Expose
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

        	/**
        	 * The setters store whatever is passed. An albumId set here is never checked against
        	 * any album.
        	 */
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

        	/**
        	 * Last setter. Like the rest, it replaces the field outright, with no null check.
        	 */
        	public void setUrl(String url)
        	{
        		this.url = url;
        	}

        }
    }
}
