/*
 * Checked exception thrown by the codecs in this package when encoding or decoding fails,
 * optionally carrying a cause.
 */
package com.cyvolio.iface.protocol;

public class CodecException extends Exception {

	private static final long serialVersionUID = 8402054216121019419L;

	public CodecException() {}
	
	public CodecException(String message) {
		super(message);
	}
	
	public CodecException(String message, Throwable e) {
		super(message, e);
	}
}
