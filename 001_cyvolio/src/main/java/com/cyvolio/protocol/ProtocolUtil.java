/*
 * Maps the protocol-type byte to a registered DataParseProvider and the encoding byte to a charset
 * name, then hands the payload to that provider. The static initializer fills the charset table
 * and registers a map provider under type 0 and a list provider under type 1. These registrations
 * go into ProviderFactory, a registry shared with addProvider, removeProvider and
 * containsProvider, so those methods change which types encode and decode accept. encode and
 * decode check both bytes the same way before delegating. The main method runs map and list round
 * trips that include null and empty keys, values and rows.
 */
package com.cyvolio.protocol;

import com.cyvolio.protocol.provider.DataParseProvider;
import com.cyvolio.protocol.provider.ListProvider;
import com.cyvolio.protocol.provider.MapProvider;
import com.cyvolio.protocol.provider.ProviderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讯雷通用协议编解码提供者类
 */
public class ProtocolUtil {
	
	public static final byte PROTOCOL_TYPE_MAP = 0;
	public static final byte PROTOCOL_TYPE_LIST = 1;
	
	/**
	 * The protocol byte is passed to the provider unchanged; 0 is the only value defined for each
	 * type.
	 */
	public static final byte MAP_PROTOCAL_COMMON = 0;
	public static final byte List_PROTOCAL_COMMON = 0;
	
	public static final byte ENCODE_UTF_8 = 0;
	public static final byte ENCODE_GBK = 1;
	public static final byte ENCODE_GB2312 = 2;
	public static final byte ENCODE_ISO8859_1 = 3;
	
	/**
	 * Keyed by the encoding byte carried in the header; a byte with no entry makes encode and
	 * decode throw.
	 */
	private static final Map<Byte, String> ENCODE_MAP = new HashMap<Byte, String>();
	
	static{
		ENCODE_MAP.put(ENCODE_UTF_8, "UTF-8");
		ENCODE_MAP.put(ENCODE_GBK, "GBK");
		ENCODE_MAP.put(ENCODE_GB2312, "GB2312");
		ENCODE_MAP.put(ENCODE_ISO8859_1, "ISO8859-1");
		
		ProviderFactory.addProvider(PROTOCOL_TYPE_MAP, new MapProvider());
		ProviderFactory.addProvider(PROTOCOL_TYPE_LIST, new ListProvider());
	}
	
	public static byte[] encode(byte protocoltype,byte protocol,byte encode,Object data){
		// An unregistered type fails before the charset lookup, so type 2 throws "protocoltype
		// exceed" even with a valid encoding.
		if(!ProviderFactory.containsProvider(protocoltype))
			throw new IllegalStateException("protocoltype exceed");
		// Only bytes 0 to 3 have entries, so encoding 4 throws here.
		String encodeVal = ENCODE_MAP.get(encode);
		if(encodeVal==null){
			throw new IllegalStateException("encode");
		}
		return ProviderFactory.getProvider(protocoltype).encode(protocol, encodeVal, data);
	}
	
	public static Object decode(byte protocoltype,byte protocol,byte encode,byte[] data){
		if(!ProviderFactory.containsProvider(protocoltype))
			throw new IllegalStateException("protocoltype exceed");
		String encodeVal = ENCODE_MAP.get(encode);
		if(encodeVal==null){
			throw new IllegalStateException("encode");
		}
		// data can be null here when CommonProtocol received an empty body.
		return ProviderFactory.getProvider(protocoltype).decode(protocol, encodeVal, data);
	}
	
	public static void addProvider(byte index,DataParseProvider provider){
		ProviderFactory.addProvider(index, provider);
	}
	
	public static DataParseProvider removeProvider(byte index){
		return ProviderFactory.removeProvider(index);
	}
	
	public static boolean containsProvider(byte index){
		return ProviderFactory.containsProvider(index);
	}
	
	//test
	@SuppressWarnings("unchecked")
	public static void main(String[] args){
		try{
			byte protocoltype = PROTOCOL_TYPE_MAP;
			byte protocol = MAP_PROTOCAL_COMMON;
			byte encode = ENCODE_UTF_8;
			System.out.println("--------------------测试1--------------------");
			Map<String,String> data1 = new HashMap<String,String>();
			// The sample map includes a null key, a null value, an empty value and an empty key,
			// so the printout shows how the map provider handles each one.
			data1.put(null, "空");
			data1.put("null", null);
			data1.put("blankValue", "");
			data1.put("", "blankKey");
			data1.put("key1","value1");
			data1.put("key2","value2");
			data1.put("key3","value3");
			System.out.println("测试数据1:"+data1);
			byte[] code = encode(protocoltype, protocol, encode, data1);
			System.out.println("编码长度:"+code.length);
			System.out.println("解码后数据:\n"+decode(protocoltype, protocol, encode, code));
			
			System.out.println("--------------------测试2--------------------");
			List<Map<String,String>> data2 = new ArrayList<Map<String,String>>();
			data2.add(data1);
			// The list mixes the map above, a null entry, an empty map and the three generated
			// maps.
			data2.add(null);
			data2.add(new HashMap());
			int rowSize = 3;
			int fieldSize = 4;
			for(int i=0;i<rowSize;i++){
				Map<String,String> map = new HashMap<String,String>();
				for(int j=0;j<fieldSize;j++){
					// Keys and values are numbered across rows: i*fieldSize+j, so row 1 field 2
					// gives param6 with value 值6.
					map.put("param"+(i*fieldSize+j),"值"+(i*fieldSize+j));
				}
				data2.add(map);
			}
			System.out.println("测试数据2:"+data2);
			// Switching to the list type selects the list provider; the encoding stays UTF-8 from
			// the first test.
			protocoltype = PROTOCOL_TYPE_LIST;
			protocol = List_PROTOCAL_COMMON;
			code = encode(protocoltype, protocol, encode, data2);
			System.out.println("编码长度:"+code.length);
			System.out.println("解码后数据:\n"+decode(protocoltype, protocol, encode, code));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
