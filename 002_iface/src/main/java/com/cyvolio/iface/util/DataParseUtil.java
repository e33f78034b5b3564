/*
 * Converts between beans, string maps and an encoded text form through one shared
 * ComposeCodecService. The encoded text is always handled as a list holding a single map: encode
 * wraps the map in a one-element list, and decode keeps only the first map. parseToStr and
 * parseToBean route through BeanParseUtil, while the property helpers work on raw maps.
 */
package com.cyvolio.iface.util;

import com.cyvolio.iface.protocol.basestring.ComposeCodecService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataParseUtil {
	
	/**
	 * One static codec instance is shared by every caller of these static methods.
	 */
	private static ComposeCodecService composeCodecService = new ComposeCodecService();

	public static String parseToStr(Object obj) throws Exception{
		if(obj==null){
			return null;
		}
		Map<String,String> map = BeanParseUtil.toMap(obj);
		return encode(map);
	}
	
	/**
	 * Returns without touching des when src is empty or des is null.
	 */
	public static void parseToBean(String src,Object des) throws Exception{
		if(StringUtil.isEmpty(src)||des==null){
			return ;
		}
		Map<String,String> map = decode(src);
		BeanParseUtil.toBeanFromMap(map, des);
	}
	
	public static Map<String,String> getProperties(String src) throws Exception{
		Map<String,String> properties = decode(src);
		return properties;
	}
	
	public static String getFromProperties(Map<String,String> data) throws Exception{
		String dataStr = encode(data);
		return dataStr;
	}
	
	/**
	 * Returns null both when decoding yields no map and when the key is absent.
	 */
	public static String getProperty(String src,String propertyname) throws Exception{
		Map<String,String> data = getProperties(src);
		if (data != null) {
			return data.get(propertyname);
		}
		return null;
	}
	
	/**
	 * Encodes a one-entry map, giving the same text as getFromProperties with that single pair.
	 */
	public static String getFromProperty(String propertyname,String propertyvalue) throws Exception{
		Map<String,String> data = new HashMap<String,String>();
		data.put(propertyname, propertyvalue);
		return getFromProperties(data);
	}
	
	/**
	 * Any maps after the first are ignored; a null or empty list gives null.
	 */
	private static Map<String,String> decode(String src) throws Exception{
		List<Map<String,String>> list = composeCodecService.decode(src);
		if(list!=null&&list.size()>0){
			return list.get(0);
		}
		return null;
	}
	
	private static String encode(Map<String,String> properties) throws Exception{
		List<Map<String,String>> list = new ArrayList<Map<String,String>>();
		list.add(properties);
		return composeCodecService.encode(list);
	}
	
}
