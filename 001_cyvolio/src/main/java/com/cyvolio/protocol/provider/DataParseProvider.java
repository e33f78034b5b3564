package com.cyvolio.protocol.provider;

/**
 * Encodes and decodes the body of one protocol type; charsetName is the name the header's
 * encoding byte stands for.
 */
public interface DataParseProvider {

	byte[] encode(byte protocol, String charsetName, Object data);

	Object decode(byte protocol, String charsetName, byte[] data);
}
