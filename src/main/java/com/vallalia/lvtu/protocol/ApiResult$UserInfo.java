package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

/**
 * User profile entry. gender and isDaren are unchecked ints that read 0 when unset.
 */
public class ApiResult$UserInfo implements Transferable {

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
