package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

/**
 * Album entry that carries mainVersion where the other TravelAlbum carries infoVersion. Values are
 * stored unchecked.
 */
public class ApiResult$ViewTravelAlbumResult$TravelAlbum implements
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
