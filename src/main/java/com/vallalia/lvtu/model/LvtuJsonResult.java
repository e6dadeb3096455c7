/*
 * Gson fills bStatus from the reply's bStatus object, and Status holds its code and desc strings
 * as sent, with no check here.
 */
package com.vallalia.lvtu.model;

import com.google.gson.annotations.Expose;

/**
 * Base of the JSON replies: every reply carries bStatus, code "0" meaning success.
 */
public class LvtuJsonResult implements Transferable {

	@Expose
	Status bStatus;

	public Status getStatus() {
		return bStatus;
	}

	public void setStatus(Status status) {
		this.bStatus = status;
	}

	public static class Status implements Transferable {

		@Expose
		String code;
		@Expose
		String desc;

		public String getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}
	}
}
