package com.cyvolio.iface.proxy.user3;

/**
 * A result other than success from the user service, with its code and error info.
 */
public class UserException extends Exception {

	private static final long serialVersionUID = 1L;

	private int result;

	public UserException(int result, String message, Throwable cause) {
		super(message, cause);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
