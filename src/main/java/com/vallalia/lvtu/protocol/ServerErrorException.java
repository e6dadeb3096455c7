/*
 * Carries a server-reported error code and message, both kept as strings in this class, while the
 * superclass gets a fixed description text.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.exception.ProcessException;

/**
 * 服务器返回的错误
 *
 */
public class ServerErrorException extends ProcessException {
	String code;
	String message;

	public ServerErrorException(String code, String message) {
		super("服务器返回错误");
		this.code = code;
		this.message = message;
	}
	
	public String getCode() {
		return code;
	}
}
