/*
 * Sends a request over a fresh TCP socket and returns the reply bytes, closing the socket in a
 * finally block. Each call connects, writes the whole request, reads until the end of the stream
 * or a short read, and then closes. The two methods have identical bodies.
 */
package com.cyvolio.iface.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketUtil {
	
	/**
	 * 20 KB read buffer; a read that returns fewer bytes than this also ends the reply.
	 */
	private static final int CACHE_SIZE = 1024*20;
	
	public static byte[] sendRequest(String ip,int port,int timeout,byte[] request) throws IOException{

		Socket socket = null;
		try {
			socket = new Socket(ip, port);
			// Linger is disabled, so close returns without waiting for unsent data.
			socket.setSoLinger(false, 0);
			// The timeout in milliseconds limits each read; a timeout surfaces as an IOException
			// to the caller.
			socket.setSoTimeout(timeout);
			
			OutputStream out = socket.getOutputStream();
			InputStream in = socket.getInputStream();
			
			// A null or empty request sends nothing but still waits for a reply.
			if(request!=null&&request.length>0){
				out.write(request);
				out.flush();
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[CACHE_SIZE];
			int length;
			// Example: a 30000-byte reply read as 20480 then 9520 bytes stops after the second,
			// shorter read.
			while((length=in.read(buf)) > 0){
				baos.write(buf, 0, length);
				if(length<CACHE_SIZE){
					break;
				}
			}
			byte[] ret = baos.toByteArray();
			baos.close();
			
			out.close();
			in.close();
			
			return ret;
		} finally{
			// Close errors are printed, not thrown, so they cannot replace the result or an
			// exception already propagating.
			if(socket!=null){
				try {
					socket.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
				socket = null;
			}
		}
	}
	
	/**
	 * Connects, writes and reads exactly as sendRequest does.
	 */
	public static byte[] sendRequestByProtocol(String ip,int port,int timeout,byte[] request) throws IOException{

		Socket socket = null;
		try {
			socket = new Socket(ip, port);
			socket.setSoLinger(false, 0);
			socket.setSoTimeout(timeout);
			
			OutputStream out = socket.getOutputStream();
			InputStream in = socket.getInputStream();
			
			if(request!=null&&request.length>0){
				out.write(request);
				out.flush();
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[CACHE_SIZE];
			int length;
			while((length=in.read(buf)) > 0){
				baos.write(buf, 0, length);
				if(length<CACHE_SIZE){
					break;
				}
			}
			byte[] ret = baos.toByteArray();
			baos.close();
			
			out.close();
			in.close();
			
			return ret;
		} finally{
			if(socket!=null){
				try {
					socket.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
				socket = null;
			}
		}
	}
}
