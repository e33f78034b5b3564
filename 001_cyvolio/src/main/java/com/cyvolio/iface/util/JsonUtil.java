/*
 * Thin wrappers over json-simple for parsing and writing JSON. The typed parsers parse once and
 * cast the result. They throw IllegalArgumentException when the top-level value is not the
 * expected kind, while toObject returns whatever the parser yields.
 */
package com.cyvolio.iface.util;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class JsonUtil{
	@SuppressWarnings("unchecked")
	public static List<Object> toList(String json){
		Object obj = JSONValue.parse(json);
		// A null parse result also fails the instanceof test, so it ends in the same exception.
		if (obj instanceof JSONArray){
			return (JSONArray) obj;
		}else{
			throw new IllegalArgumentException("can not parse to list:"+json);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Object> toMap(String json){
		Object obj = JSONValue.parse(json);
		if (obj instanceof JSONObject){
			return (JSONObject) obj;
		}else{
			throw new IllegalArgumentException("can not parse to map:"+json);
		}
	}
	
	public static Object toObject(String json){
		return JSONValue.parse(json);
	}
	
	public static String encode(List<Object> list){
		return JSONArray.toJSONString(list);
	}
	
	public static String encode(Map<String,Object> map){
		return JSONObject.toJSONString(map);
	}
	
	public static String escape(String data){
		// A null argument is returned as null and never reaches JSONValue.escape.
		if(data==null){
			return null;
		} else {
			return JSONValue.escape(data);
		}
	}
}
