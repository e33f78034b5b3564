/*
 * Turns a list of string maps into bytes and back by handing the text format to
 * ComposeCodecService and converting between that text and bytes with a configured charset.
 * Encoding builds the length-prefixed string first and then calls getBytes, while decoding
 * rebuilds the string before parsing it. The service's prefixes therefore count characters, not
 * bytes, and both sides must agree on the charset and the prefix width. Failures are rethrown as a
 * CodecException carrying only the original message.
 */
package com.cyvolio.iface.protocol.basestring;

import com.cyvolio.iface.protocol.CodecException;
import com.cyvolio.iface.protocol.ICodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComposeCodec implements ICodec {
	
	private String encode;
	private ComposeCodecService composeCodecService;
	
	/**
	 * @param encode 传输数据编码方式
	 * @param maxLength 每项长度字段的位数
	 */
	public ComposeCodec(String encode, int maxLength) {
		this.encode = encode;
		composeCodecService = new ComposeCodecService(maxLength);
	}
	
	/**
	 * A width of 0 makes the service fall back to its default of four digits.
	 */
	public ComposeCodec() {
		this(ICodec.DEFAULT_ENCODE, 0);
	}
	
	/**
	 * 编码
	 */
	@Override
	public byte[] encode(List<Map<String, String>> src) throws CodecException {
		if(src == null || src.size() == 0) {
			return null;
		} 
		try {
			String encodeStr = composeCodecService.encode(src);
			return encodeStr.getBytes(encode);
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		} 
	}

	/**
	 * 解码
	 */
	@Override
	public List<Map<String, String>> decode(byte[] code) throws CodecException {
		if(code == null || code.length == 0) {
			return null;
		}
		try {
			String data = new String(code, encode);
			List<Map<String, String>> list = composeCodecService.decode(data);
			return list;
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		}
		
	}
	
	/**
	 * Round-trip demo with GBK and four-digit prefixes. The extra row and the null row show that
	 * entries with a null key or value are dropped, and that a null row comes back as an empty
	 * map.
	 */
	public static void main(String[] args) {
		try {
			ComposeCodec composeCodec = new ComposeCodec("GBK", 4);
			
			List<Map<String, String>> src = new ArrayList<Map<String, String>>();
			int rowSize = 3, fieldSize = 4;
			for(int i=0; i<rowSize; i++) {
				Map<String, String> map = new HashMap<String, String>();
				for(int j=0; j<fieldSize; j++) {
					map.put("param"+(i*fieldSize+j), "值"+(i*fieldSize+j));
				}
				src.add(map);
				System.out.println("row" + i + ":" +map);
			}
			
			Map<String, String> map = new HashMap<String, String>();
			map.put(null, "空");
			map.put("","");
			map.put("null",null);
			map.put("blank","");
			src.add(map);
			src.add(null);
			
			byte[] code = composeCodec.encode(src);
			
			System.out.println("编码长度:" + code.length);
			
			List<Map<String, String>> des = composeCodec.decode(code);
			rowSize = des.size();
			for(int i=0; i<rowSize; i++) {
				System.out.println("row" + i + ":" + des.get(i));
			}
			
		
		} catch(CodecException e) {
			e.printStackTrace();
		}
		
		
	}


}
