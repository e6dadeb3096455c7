package com.vallalia.lvtu.model;

import com.c.a.a.a_2;

/**
 * Base of the JSON replies: every reply carries bStatus, code "0" meaning success.
 */
public class LvtuJsonResult implements Transferable {

	@a_2
	Status bStatus;

	public Status getStatus() {
		return bStatus;
	}

	public void setStatus(Status status) {
		this.bStatus = status;
	}

	public static class Status implements Transferable {

		@a_2
		String code;
		@a_2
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
