/*
 * Defines a text format for a list of string maps in which every length is a decimal number
 * left-padded with zeros to a fixed width. Each row is its length followed by its text, and that
 * text is a run of key length, key, value length and value. encode and decode mirror each other,
 * so the width given to the constructor must match on both sides.
 */
package com.cyvolio.iface.protocol.basestring;

import com.cyvolio.iface.protocol.CodecException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComposeCodecService {
	
	private final static int DEFAULT_MAX_LENGTH = 4;
	
	private int maxLength;
	
	private String fillStr;

	public ComposeCodecService(int maxLength) {
		if(maxLength > 0) {
			this.maxLength = maxLength; 
		} else {
			this.maxLength = DEFAULT_MAX_LENGTH;
		}
		// fillStr holds maxLength zeros, and fillValue cuts padding prefixes from it.
		StringBuilder sb = new StringBuilder(this.maxLength);
		for(int i=0; i<this.maxLength; i++) {
			sb.append("0");
		}
		fillStr = sb.toString(); 
	}
	
	public ComposeCodecService() {
		this(DEFAULT_MAX_LENGTH);
	}

	/**
	 * 编码
	 * @param src
	 * @return 返回编码后的字符串
	 * @throws CodecException
	 */
	public String encode(List<Map<String, String>> src) throws CodecException {
		if(src == null || src.size() == 0) {
			return null;
		} 
		StringBuilder sb = new StringBuilder();
		try {
			for(Map<String, String> row : src) {
				
				String line = encodeLine(row);
				String lineLen = line.length()+"";
				// The row length must fit in maxLength digits; with width 4, a row of 10000
				// characters needs five digits and is rejected.
				if(lineLen.length() > maxLength) {
					throw new CodecException("line too length.");
				}
				
				sb.append(fillValue(lineLen)).append(line);
			}
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		} 
		return sb.toString();
	}
	
	private String encodeLine(Map<String, String> row) throws CodecException {
		// A null or empty row encodes as an empty line, so it still gets a prefix of all zeros and
		// decodes to an empty map.
		if(row == null || row.size() == 0) {
			return "";
		} 
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String,String> entry : row.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
				
			// Entries with a null key or value are skipped, so they are absent after decoding.
			if(key == null || value == null) {
				continue;
			}
			String keyLen = key.length()+"";
			String valueLen = value.length()+"";
			if(keyLen.length() > maxLength || valueLen.length() > maxLength) {
				throw new CodecException("key or value too length.");
			}
			sb.append(fillValue(keyLen)).append(key);
			sb.append(fillValue(valueLen)).append(value);
		}
		return sb.toString();
	}
	
	// 左侧补0至maxLength位
	private String fillValue(String value) {
		if(value.length() >= maxLength) {
			return value;
		} else {
			// Example with width 4: fillValue("11") takes "00" from fillStr and returns "0011". A
			// key "a" with value "bc" thus becomes "0001a0002bc", an 11-character line prefixed
			// with "0011".
			return fillStr.substring(0, maxLength-value.length())+value;
		}
	}

	/**
	 * 解码
	 * @param data
	 * @return 返回解码后的Map列表
	 * @throws CodecException
	 */
	public List<Map<String, String>> decode(String data) throws CodecException {
		// Input shorter than one prefix yields null. Otherwise rows are read prefix by prefix
		// until fewer than maxLength characters remain, and any leftover makes the data illegal.
		if(data == null || data.length() < maxLength) {
			return null;
		}
		try {
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			int rowLen;
			while(data.length() >= maxLength) {
				rowLen = Integer.parseInt(data.substring(0, maxLength));
				if(rowLen > data.length()-maxLength) {
					throw new CodecException("data illegal.row length error.");
				} 
				Map<String, String> map = null;
				String line = data.substring(maxLength, maxLength+rowLen);
				map = decodeLine(line);
				
				list.add(map);
				data = data.substring(maxLength+rowLen);
			}
			if(data.length() > 0) {
				throw new CodecException("data illegal.data error.");
			}
			return list;
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		}
		
	}
	
	private Map<String, String> decodeLine(String line) throws CodecException {
		Map<String, String> map = new HashMap<String, String>();
		int keyLen, valueLen;
		// A field needs at least its two prefixes, so the loop runs while more than 2*maxLength
		// characters remain. The checks ensure that the key, and then the key plus the value, fit
		// in what is left after both prefixes.
		while(line.length() > maxLength*2) {
			keyLen = Integer.parseInt(line.substring(0, maxLength));
			if(keyLen > line.length()-maxLength*2) {
				throw new CodecException("data illegal.key length error.");
			}
			String key = "";
			if(keyLen > 0) {
				key = line.substring(maxLength, maxLength+keyLen);
			}
			
			valueLen = Integer.parseInt(line.substring(maxLength+keyLen, maxLength*2+keyLen));
			if(valueLen + keyLen > line.length()-maxLength*2) {
				throw new CodecException("data illegal.value length error.");
			}
			String value = "";
			if(valueLen > 0) {
				value = line.substring(maxLength*2+keyLen, maxLength*2+keyLen+valueLen);
			}
			map.put(key, value);
			line = line.substring(maxLength*2+keyLen+valueLen);
		}
		if(line.length() > 0) {
			throw new CodecException("data illegal.line error.");
		}
		return map;
	}
	
}
