package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

/**
 * One photo record. The setters store values unchecked, so numbers read 0 and strings read null
 * until set.
 */
public class ApiResult$TravelPhotoResult$PhotoResult implements Transferable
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
