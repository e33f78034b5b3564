/*
 * Frames a CommonProtocolVo as an 8-byte header followed by a body. The header holds four single
 * bytes (protocol type, protocol, encoding, extend) and a 4-byte big-endian body length.
 * ProtocolUtil turns the Vo's data into the body on encode and back into an object on decode.
 */
package com.cyvolio.protocol;

import java.nio.ByteBuffer;

/**
 * 讯雷通用消息协议
 * 协议详细信息参见讯雷协议文档
 */
public class CommonProtocol {
	public static final int HEAD_LENGTH = 8;
	
	public byte[] encode(CommonProtocolVo protocolVo){
		byte[] data = ProtocolUtil.encode(protocolVo.getProtocoltype(), protocolVo.getProtocol(), protocolVo.getEncode(), protocolVo.getData());
		ByteBuffer buffer = ByteBuffer.allocate(HEAD_LENGTH+data.length);
		buffer.put(protocolVo.getProtocoltype());
		buffer.put(protocolVo.getProtocol());
		buffer.put(protocolVo.getEncode());
		buffer.put(protocolVo.getExtend());
		buffer.putInt(data.length);
		buffer.put(data);
		// flip does not affect array(). The result is the whole backing array, which was allocated
		// at exactly header plus body size.
		buffer.flip();
		return buffer.array();
	}
	
	public CommonProtocolVo decode(byte[] data,int offset,int length){
		if(data==null || data.length==0) 
			throw new IllegalStateException("data null");
		if(length < HEAD_LENGTH)
			throw new IllegalStateException("data length<8");
		// wrap keeps the whole array as the backing store, so reads start at offset and stop at
		// offset+length.
		ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);
		byte protocoltype = buffer.get();
		byte protocol = buffer.get();
		byte encode = buffer.get();
		byte extend = buffer.get();
		int dataLength = buffer.getInt();
		// The declared body length must match the bytes supplied. For example, with length 20 the
		// header must say 12, and anything else is rejected.
		if(dataLength!=length-HEAD_LENGTH)
			throw new IllegalStateException("data length:"+dataLength+"!="+(length-HEAD_LENGTH));
		byte[] dataByte = null;
		// A zero-length body leaves dataByte null, and the provider receives that null.
		if(dataLength>0){
			dataByte = new byte[dataLength];
			buffer.get(dataByte);
		}
		CommonProtocolVo protocolVo = new CommonProtocolVo();
		protocolVo.setProtocoltype(protocoltype);
		protocolVo.setProtocol(protocol);
		protocolVo.setEncode(encode);
		protocolVo.setExtend(extend);
		protocolVo.setData(ProtocolUtil.decode(protocoltype, protocol, encode, dataByte));
		return protocolVo;
	}
	
	public CommonProtocolVo decode(byte[] data){
		// A null array is passed on with length 0, so the three-argument decode rejects it with
		// its own message instead of failing on data.length.
		return decode(data,0,data==null?0:data.length);
	}
	
	//test
	public static void main(String[] args){
		CommonProtocol protocol = new CommonProtocol();
		CommonProtocolVo protocolVo = new CommonProtocolVo();
		protocolVo.setProtocoltype(ProtocolUtil.PROTOCOL_TYPE_LIST);
		protocolVo.setProtocol(ProtocolUtil.List_PROTOCAL_COMMON);
		protocolVo.setEncode(ProtocolUtil.ENCODE_GB2312);
		CommonProtocolVo protocolVo2 = protocol.decode(protocol.encode(protocolVo));
		System.out.println(protocolVo);
		System.out.println(protocolVo2);
	}
}
