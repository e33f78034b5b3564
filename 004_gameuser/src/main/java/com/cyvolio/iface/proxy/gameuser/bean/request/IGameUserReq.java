package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.GameUserException;

/**
 * 请求接口
 */
public interface IGameUserReq {
	/**
	 * 获取协议包对应命令
	 * 
	 * @return cmd
	 */
	public byte[] getCmd() throws GameUserException;

	/**
	 * 获取协议包对应数据
	 * 
	 * @return data
	 */
	public byte[] getData(String encode) throws GameUserException;
}
