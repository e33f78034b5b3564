package com.cyvolio.iface.protocol;

import java.util.List;
import java.util.Map;

/**
 * Converts a list of string maps to bytes and back; both implementations return null for null or
 * empty input.
 */
public interface ICodec {
	
	public static final String DEFAULT_ENCODE = "UTF-8";
	
	/**
	 * 编码
	 * @param src 要编码的数据
	 * @return 编码后数据
	 * @throws CodecException 编码异常
	 */
	public byte[] encode(List<Map<String, String>> src) throws CodecException;
	
	/**
	 * 解码
	 * @param code 要解码的数据
	 * @return 解码后数据
	 * @throws CodecException 解码异常
	 */
	public List<Map<String, String>> decode(byte[] code) throws CodecException;
	
}
