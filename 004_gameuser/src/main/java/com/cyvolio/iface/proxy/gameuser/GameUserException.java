/*
 * Checked exception for user-centre proxy failures, carrying a message and optionally the
 * underlying cause.
 */
package com.cyvolio.iface.proxy.gameuser;

public class GameUserException extends Exception {
	
	private static final long serialVersionUID = -1058684407214882156L;

	public GameUserException() {
		super();
	}
	
	public GameUserException(String message) {
		super(message);
	}
	
	public GameUserException(String message, Throwable e) {
		super(message, e);
	}
}
