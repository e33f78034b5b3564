/*
 * Sends one encoded request over a pooled long-lived socket and decodes the framed reply. open()
 * must run before sendRequest, because it builds the SocketSource that sendRequest borrows a
 * LongSocketIO from. close() releases that source and nulls it, so a later open() builds a fresh
 * one. A reply is a 16-byte header, whose last four bytes give the body length, followed by that
 * many body bytes, and header plus body go to CommonCoder together.
 */
package com.cyvolio.iface.proxy.user3;

import com.cpal.scp.SocketSource;
import com.cpal.scp.impl.UserConnAvailableTestListener;
import com.cpal.scp.socketio.LongSocketIO;
import com.cyvolio.frame.netty.common.CommonCoder;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonLongConnection {

	private static final Logger log = LoggerFactory.getLogger("client");

	private String ip;//服务器IP
	private int port;//服务器PORT
	private int timeout;//连接超时时间
	private String encode;//编码
	private int max_connection;//最大连接数
	
	private SocketSource socketSource;
	
	private CommonCoder coder=new CommonCoder();
	
	
	/**
	 * Only stores settings; no socket exists until open() is called.
	 */
	public CommonLongConnection(String ip, int port,int timeout,String encode,int max_connection) {
		this.ip=ip;
		this.port=port;
		this.timeout=timeout;
		this.encode=encode;
		this.max_connection=max_connection;
	}

	
	/**
	 * 发送请求
	 * @param request
	 * @return
	 * @throws IOException 
	 */
	public ServerResponse sendRequest(ServerRequest request) throws IOException{
		
		// A null request yields null without touching the pool.
		if(request==null)
			return null;
		
		ServerResponse response = null;
		ByteArrayOutputStream baos = null;
		LongSocketIO longSocketIO = null;
		try{
			
			//添加长连接计数
			request.setExtend1((byte)1);
			
			//将请求内容编码到字节数组
			byte[] requestData=coder.encodeRequest(request);
			
			//从连接池获取LongSocketIO
			longSocketIO=socketSource.getLongSocketIO();
		
			//写入创建的字节数组
			longSocketIO.write(requestData);
			
			//发送数据..
			longSocketIO.flush();
			
			//读取数据
			baos = new ByteArrayOutputStream();
			byte[] b=longSocketIO.readBytes(16);//先读取16个字节报文头.
			
			baos.write(b, 0, 16);
			
			/**报文头:
			 * 
			 * 1.4 个字节魔数
			 * 2.4 个字节检验
			 * 3.4 个字节版本和扩展
			 * 4.4 个字节长度
			 */
			
			ByteBuffer headBuffer = ByteBuffer.wrap(b);
			// ByteBuffer reads big-endian by default. The loop skips the four magic bytes, the
			// next two getInt calls skip the check and version fields, and the third gives the
			// body length. Header bytes 00 00 00 20 at offsets 12 to 15 give 32, so 32 more bytes
			// are read and 48 are decoded.
			for(int i = 0;i < 4; i ++ )
				headBuffer.get();
			headBuffer.getInt();
			headBuffer.getInt();
			int length = headBuffer.getInt(); 
			
			// A zero or negative length skips the body read, so only the 16 header bytes are
			// decoded.
			if(length > 0) {
				b = longSocketIO.readBytes(length);
				baos.write(b, 0, length);     
			}
			byte[] responseData = baos.toByteArray();
			
			if(responseData != null && responseData.length > 0){
				response=coder.decodeResponse(responseData);
			}
		}
		
		finally{
			
			if (baos != null){
				baos.close();
			}
			
			if (longSocketIO != null){
				longSocketIO.close();
			}
			
			log.debug("request:{},{},{},{},{}",ip,port,request.getCommand(),request.getParams(),response!=null);
			if (response != null){
				log.debug("response:{},{}",response.getResult(),response.getValues());
			}
		}
		
		return response;
	}


	
	/**
	 * 关闭接口
	 */
	public void close(){
		// Nulling socketSource makes a second close() do nothing.
		if(socketSource!=null){
			socketSource.close();
			socketSource=null;
		}
	}
	
	/**
	 * 打开接口
	 */
	public void open(){
		socketSource=new SocketSource(ip,port, timeout, encode, max_connection);
		//设置连接测试监听
		socketSource.addConnAvailableTestListener(new UserConnAvailableTestListener());
	}
	
}
