/*
 * Command identifiers sent to the user-centre service, each ten ASCII characters long: the command
 * name followed by two padding spaces.
 */
package com.cyvolio.iface.proxy.gameuser;

public class CommandContants {

	/**
	 * getBytes uses the platform default charset, which gives one byte per character for these
	 * ASCII strings in the usual charsets.
	 */
	public static final byte[] LOGINCMD = ("CMD20001  ").getBytes(); //登录接口

	public static final byte[] EXISTCMD = ("CMD20002  ").getBytes(); //帐号是否存在

	public static final byte[] QUERYGAMEINFOCMD = ("CMD20003  ").getBytes();
	
	public static final byte[] QUERYUSERTYPECMD = ("CMD20004  ").getBytes();
	
	public static final byte[] REGISTCMD = ("CMD20005  ").getBytes();
	
	public static final byte[] UPDATEINFOCMD = ("CMD20006  ").getBytes();
	
	public static final byte[] QUERYDETAILINFOCMD = ("CMD20007  ").getBytes();
	
	public static final byte[] QUERYBASEINFOCMD = ("CMD20008  ").getBytes();
	
	public static final byte[] QUERYSAFEINFOCMD = ("CMD20009  ").getBytes();
	
	public static final byte[] QUERYSCOREINFOCMD = ("CMD20010  ").getBytes();
	
	public static final byte[] PARSEIDCMD = ("CMD20011  ").getBytes();
	
	public static final byte[] UPDATEGAMEINFOCMD = ("CMD20012  ").getBytes();
	
	public static final byte[] SENDVIPCMD = ("CMD20013  ").getBytes();
}
