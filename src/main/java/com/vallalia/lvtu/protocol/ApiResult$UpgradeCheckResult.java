package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

/**
 * Upgrade reply fields, all stored unchecked.
 */
public class ApiResult$UpgradeCheckResult extends LvtuJsonResult {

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
