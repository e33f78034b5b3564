/*
 * Binary encoding of a list of string maps in which every length is a 4-byte big-endian int. The
 * message starts with its total length, which counts itself, then holds each row as its content
 * length followed by its fields. Each field is its length (key bytes plus value bytes plus 8),
 * then the key length, key bytes, value length and value bytes. encode builds each field and row
 * in its own buffer so that sizes are known before the outer buffer is allocated, and decode walks
 * the same layout, checking every length against what remains.
 */
package com.cyvolio.iface.protocol.general;

import com.cyvolio.iface.protocol.CodecException;
import com.cyvolio.iface.protocol.ICodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralCodec implements ICodec {
	
	private String encode;
	
	/**
	 * @param encode 传输数据编码方式
	 */
	public GeneralCodec(String encode) {
		this.encode = encode;
	}
	
	public GeneralCodec() {
		this(DEFAULT_ENCODE);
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
			int recordL = 4;//所有记录的长度，包括本长度字段4个字节
			int rowL, fieldL, keyL, valueL;//记录内容长度，不包括字段本身长度4个字节
			
			ByteBuffer[] buffers = new ByteBuffer[src.size()];
			
			int rowI = 0, fieldI;
			for(Map<String, String> row : src) {
				rowL = 0;
				ByteBuffer[] bufferRows = null;
				fieldI = 0;
				if(row != null) {
					bufferRows = new ByteBuffer[row.size()];
					for(Map.Entry<String,String> entry : row.entrySet()) {
						String key = entry.getKey();
						String value = entry.getValue();
						// A skipped entry leaves its slot in bufferRows null, and the copy loop
						// below skips null slots, so the entry is not encoded.
						if(key == null || value == null) {
							fieldI++;
							continue;
						}
						byte[] keyEnc = key.getBytes(encode);
						byte[] valueEnc = value.getBytes(encode);
						keyL = keyEnc.length;
						valueL = valueEnc.length;
						fieldL = keyL + valueL + 8;//字段记录长度不含4个字节
						// Example in UTF-8: key "ab" and value "c" give keyL 2, valueL 1 and
						// fieldL 11, so this buffer holds 15 bytes. A row with only that field has
						// rowL 15, and the whole message is 4 + 4 + 15 = 23 bytes.
						bufferRows[fieldI] = ByteBuffer.allocate(4 + fieldL); //4个字节：fieldL
						bufferRows[fieldI].putInt(fieldL);
						bufferRows[fieldI].putInt(keyL);
						if(keyL > 0) {
							bufferRows[fieldI].put(keyEnc);
						}
						bufferRows[fieldI].putInt(valueL);
						if(valueL > 0) {
							bufferRows[fieldI].put(valueEnc);
						}
						// flip sets the position back to 0 so the later put copies the whole
						// field; without it, nothing would remain to copy.
						bufferRows[fieldI].flip();
						rowL += 4 + fieldL;//4个字节：fieldL
						fieldI++;
					}
				}
				// A null row still gets a 4-byte rowL of 0, which decodes to an empty map.
				buffers[rowI] = ByteBuffer.allocate(4 + rowL);//4个字节：rowL
				buffers[rowI].putInt(rowL);
				for(int i=0; i<fieldI; i++) {
					if(bufferRows[i] != null) {
						buffers[rowI].put(bufferRows[i]);
					}
				}
				buffers[rowI].flip();
				recordL += 4 + rowL;//4个字节：rowL
				rowI++;
			}
			
			ByteBuffer buffer = ByteBuffer.allocate(recordL);
			buffer.putInt(recordL);
			
			for(int i=0; i<rowI; i++) {
				buffer.put(buffers[i]);
			}
			
			// The buffer was allocated with exactly recordL bytes and filled completely, so its
			// backing array is the finished message.
			byte[] binary = buffer.array();
			return binary;
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		} 
	}

	/**
	 * 解码
	 */
	@Override
	public List<Map<String, String>> decode(byte[] code) throws CodecException {
		// Fewer than 8 bytes cannot hold the total length plus one row length, so null is
		// returned.
		if(code == null || code.length < 8) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.wrap(code);
		int l = buffer.getInt();
		// This exception is thrown outside the try. Errors inside it, including
		// BufferUnderflowException from a short read, are rewrapped with their message.
		if(l != buffer.remaining() + 4) {
			throw new CodecException("data illegal.record length error.");
		}
		try {
			int rowL, fieldL, keyL, valueL;//各项内容记录长度，不包括自身4个字节
			
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			Map<String, String> map = null;
			while(buffer.remaining() >= 4) {
				rowL = buffer.getInt();
				if(rowL > buffer.remaining()) {
					throw new CodecException("data illegal.row length error.");
				}
				map = new HashMap<String, String>();
				// The smallest field is 12 bytes, made of fieldL, keyL and valueL with an empty
				// key and value. A leftover of 1 to 11 bytes ends the loop and then fails the rowL
				// check below.
				while(rowL >= 12) {
					fieldL = buffer.getInt();
					if(fieldL < 8 || fieldL > rowL-4) {
						throw new CodecException("data illegal.field length error.");
					}
					keyL = buffer.getInt();
					if(keyL > fieldL - 8) {
						throw new CodecException("data illegal.key length error.");
					}
					String key = "";
					
					if(keyL > 0) {
						byte[] keyByte = new byte[keyL];
						buffer.get(keyByte);
						key = new String(keyByte, encode);
					}
					
					// fieldL is reduced by the key bytes and the keyL int, then by the value bytes
					// and the valueL int, and must end at exactly 0.
					fieldL = fieldL-keyL-4;
					valueL = buffer.getInt();
					if(valueL > fieldL - 4) {
						throw new CodecException("data illegal.value length error.");
					}
					String value = "";
					if(valueL > 0) {
						byte[] valueByte = new byte[valueL];
						buffer.get(valueByte);
						value = new String(valueByte, encode);
					}
					fieldL = fieldL - valueL - 4;

					if(fieldL != 0) {
						throw new CodecException("data illegal.value length error.");
					}
					rowL = rowL - 12 - keyL - valueL;//rowL - 4 - fieldL

					map.put(key, value);
				}
				if(rowL != 0) {
					throw new CodecException("data illegal.field length not equal key and value length.");
				}
				list.add(map);
			}
			if(buffer.remaining() != 0) {
				throw new CodecException("data illegal.record length not equal row length.");
			}
			return list;
		} catch(Exception e) {
			throw new CodecException(e.getMessage());
		}
		
	}
	
	public static void main(String[] args) {
		try {
			GeneralCodec generalCodec = new GeneralCodec("GBK");
			
			List<Map<String, String>> src = new ArrayList<Map<String, String>>();
			int rowSize = 3, fieldSize = 4;
			for(int i=0; i<rowSize; i++) {
				Map<String, String> map = new HashMap<String, String>();
				for(int j=0; j<fieldSize; j++) {
					map.put("param"+(i*fieldSize+j), "值"+(i*fieldSize+j));
				}
				src.add(map);
				System.out.println("row" + i + ":" + map);
			}
			
			Map<String, String> map = new HashMap<String, String>();
			map.put(null, "空");
			map.put("","");
			map.put("null",null);
			map.put("blank","");
			src.add(map);
			src.add(null);
			
			byte[] code = generalCodec.encode(src);
			
			System.out.println("编码长度:" + code.length);
			
			List<Map<String, String>> des = generalCodec.decode(code);
			rowSize = des.size();
			for(int i=0; i<rowSize; i++) {
				System.out.println("row" + i + ":" + des.get(i));
			}
			
		
		} catch(CodecException e) {
			e.printStackTrace();
		}
		
		
	}

}
