package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

/**
 * One item in an album. albumId is stored as given and never checked against any album.
 */
public class ApiResult$ViewTravelDetailsResult$ViewTravelDetail implements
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
