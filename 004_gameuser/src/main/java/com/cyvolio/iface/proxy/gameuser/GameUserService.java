package com.cyvolio.iface.proxy.gameuser;

import com.cyvolio.iface.proxy.gameuser.bean.request.IGameUserReq;
import com.cyvolio.iface.proxy.gameuser.bean.response.IGameUserRes;
import com.cyvolio.iface.util.SocketUtil;
import com.cyvolio.iface.util.TransformUtil;

import java.util.Random;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends one framed request over a socket and fills the response after checking length, sequence
 * number and framing.
 */
public class GameUserService {

    private static final Logger log = LoggerFactory.getLogger("gameUserService");
    
    private static final Logger emailLog = LoggerFactory.getLogger("email");
	
	private final static String DEFAULT_ENCODE = "UTF-8";
	
	private static final int CMD_LENGTH = 10;
	
    private Random random = new Random();
    
    private String encode;
    
    /**
     * Zero or less means no concurrency limit and no semaphore.
     */
    private int max_connection = 0;
    
    private Semaphore semaphore;
    
    public GameUserService(){
    	encode = DEFAULT_ENCODE;
    }

    public GameUserService(String encode, int max_connection) {
    	this.encode = encode;
    	this.max_connection = max_connection;
    	
    	if (max_connection > 0) {
    		semaphore = new Semaphore(max_connection);
    	}
    }

    public void service(String ip, int port, int timeout, IGameUserReq request, IGameUserRes response)throws Exception {
    	
        try {
            if (request == null || !isValid(request)) {
                throw new IllegalArgumentException("param error.");
            }
            // Random two-byte sequence number that the server echoes back, so a reply to some
            // other request is rejected.
            byte[] sn = new byte[2];
            random.nextBytes(sn);
            byte[] cmd = request.getCmd();
			byte[] data = request.getData(encode);

			byte[] requestBytes = composeRequest(sn, cmd, data);
			
			log.debug("request:{}", request);
			
			byte[] resBytes = null;
			
			if(max_connection > 0) {
				// Fails fast rather than waiting when all permits are in use; the permit is always
				// released in the finally block.
				if(!semaphore.tryAcquire()){
				    emailLog.error("连接账号库异常,连接数过多.");
				    throw new IllegalStateException("connection too many.");
				}
				try {
					resBytes = SocketUtil.sendRequest(ip, port, timeout, requestBytes);
				} finally {
					semaphore.release();
				}
			} else {
				resBytes = SocketUtil.sendRequest(ip, port, timeout, requestBytes);
			}
			
			if (resBytes == null) {
				log.info("账号库返回数据为空.");
				throw new IllegalStateException("response data is null.");
			}

			// 响应: 4字节长度 + 2字节sn + 4字节结果码 + 数据
			if (resBytes.length < CMD_LENGTH) {
				log.info("账号库返回数据长度小于" + CMD_LENGTH + ".");
				throw new IllegalStateException("response data length less than " + CMD_LENGTH + ".");
			}

			// Bytes 4 and 5 of the response must echo the sequence number sent.
			if (resBytes[4] != sn[0] || resBytes[5] != sn[1]) {
				log.info("账号库返回数据sn错误.");
				throw new IllegalStateException("response data sn error.");
			}

			byte[] dataLenData = new byte[4];

			System.arraycopy(resBytes, 0, dataLenData, 0, 4);

			int dataLen = TransformUtil.byteArrayToInt(dataLenData);

			// The length prefix excludes itself; for example a 10-byte response with no data must
			// declare 6.
			if (dataLen + 4 != resBytes.length) {
				log.info("账号库返回数据格式错误.");
				throw new IllegalStateException("response data format error.");
			}

			byte[] resCode = new byte[4];

			byte[] resData = null;

			System.arraycopy(resBytes, 6, resCode, 0, 4);

			// Only a response with data after the header gets a data array; otherwise setData
			// receives null.
			if (resBytes.length > CMD_LENGTH) {
				resData = new byte[resBytes.length - CMD_LENGTH];
				System.arraycopy(resBytes, CMD_LENGTH, resData, 0, resData.length);
			}
			
			response.setCode(resCode);
			
			response.setData(resData, encode);
            
            log.debug("response:{}", response);
        } catch (Exception e) {
            log.error("game user server exception.{},{},{},{},{}", new Object[]{
            	ip, port, timeout, request, e.getMessage()});
            
            // Rethrown after logging so callers such as CheckValidService decide how to handle it.
            throw (e);
        }
    }

    // 请求: 4字节长度(不含自身) + sn + cmd + 数据
    private byte[] composeRequest(byte[] sn, byte[] cmd, byte[] data) {
    	
    	int snLen = sn.length;
    	int cmdLen = cmd.length;
    	int dataLen = 0;
    	
    	if (data != null) {
    		dataLen = data.length;
    	}

		byte[] requestByte = new byte[4 + snLen + cmdLen + dataLen];

		// The length covers sequence number, command and data; for example 2 + 10 + 20 data bytes
		// gives 32 in a 36-byte frame.
		System.arraycopy(TransformUtil.intToByteArray(snLen + cmdLen + dataLen), 0, requestByte, 0, 4);
		System.arraycopy(sn, 0, requestByte, 4, snLen);
		System.arraycopy(cmd, 0, requestByte, 4 + snLen, cmdLen);

		if (dataLen > 0) {
			System.arraycopy(data, 0, requestByte, 4 + snLen + cmdLen, dataLen);
		}

		return requestByte;
    }

    private boolean isValid(IGameUserReq request) throws GameUserException {  
    	
        byte[] cmd = request.getCmd();
        if (cmd != null && cmd.length == CMD_LENGTH ) {  
        	return true;
        }
        
        return false;
    }
}
