/*
 * Routes account operations through one shared AccountProxy to a remote account service configured
 * from AccountProxyContants. Each operation fills a request bean, hands it with an empty response
 * bean to AccountService.service, and returns either the filled bean or just its result code. With
 * the backup option on, registration and the user info lookups retry on the backup service after
 * an IOException or an internal or database error code from the primary. Writes, password checks
 * and id conversions go only to the primary. Overloads taking plain arguments build the request
 * bean and delegate to the bean overloads.
 */
package com.cyvolio.iface.proxy.account;

import com.cyvolio.iface.proxy.account.bean.request.BindUserBean;
import com.cyvolio.iface.proxy.account.bean.request.BindUserNameBean;
import com.cyvolio.iface.proxy.account.bean.request.BindUserNewNoBean;
import com.cyvolio.iface.proxy.account.bean.request.ChangePassBean;
import com.cyvolio.iface.proxy.account.bean.request.CheckPassBean;
import com.cyvolio.iface.proxy.account.bean.request.GetUserBaseInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.GetUserInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.GetUserInfoBean2;
import com.cyvolio.iface.proxy.account.bean.request.GetUserSafeInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.GetUserScoreInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.Id2nameBean;
import com.cyvolio.iface.proxy.account.bean.request.Name2idBean;
import com.cyvolio.iface.proxy.account.bean.request.RegisterUserBean;
import com.cyvolio.iface.proxy.account.bean.request.RetakePassBean;
import com.cyvolio.iface.proxy.account.bean.request.SetIsVipBean;
import com.cyvolio.iface.proxy.account.bean.request.SetUserInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.SetUserVipBean;
import com.cyvolio.iface.proxy.account.bean.request.UnbindUserBean;
import com.cyvolio.iface.proxy.account.bean.response.CheckPassResBean;
import com.cyvolio.iface.proxy.account.bean.response.CommonResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserBaseInfoResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserInfoResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserInfoResBean2;
import com.cyvolio.iface.proxy.account.bean.response.GetUserSafeInfoResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserScoreInfoResBean;
import com.cyvolio.iface.proxy.account.bean.response.Id2nameResBean;
import com.cyvolio.iface.proxy.account.bean.response.Name2idResBean;
import com.cyvolio.iface.proxy.account.bean.response.RegisterUserResBean;
import com.cyvolio.iface.util.IReloadable;

import java.io.IOException;

/**
 * Implements IReloadable so that a configuration reload can rebuild the shared instance with fresh
 * connection settings.
 */
public class AccountProxy implements IReloadable{
	
	/**
	 * Created eagerly when the class loads, which also loads AccountProxyContants and so reads the
	 * properties file before the first request.
	 */
	private static AccountProxy instance = new AccountProxy();

	public static AccountProxy getInstance() {
		return instance;
	}

	/**
	 * Primary connection, used by every operation.
	 */
	private AccountService accountService;
	/**
	 * Backup connection, only created when useBak is set at construction; otherwise it stays null
	 * and is never reached, because each fallback branch checks useBak first.
	 */
	private AccountService bakAccountService;
	/**
	 * Copied from the configuration once in the constructor, so later changes to
	 * AccountProxyContants.useBak do not affect this instance.
	 */
	private boolean useBak = false;
	
	/**
	 * Private, so instances come only from the static field and reinitConfig; both connections
	 * share the same timeout, encoding and connection limit.
	 */
	private AccountProxy(){
		accountService = new AccountService(AccountProxyContants.ip, AccountProxyContants.port, AccountProxyContants.timeout, AccountProxyContants.encode, AccountProxyContants.max_connection);
		useBak = AccountProxyContants.useBak;
		if(useBak){
			bakAccountService = new AccountService(AccountProxyContants.bakIp, AccountProxyContants.bakPort, AccountProxyContants.timeout, AccountProxyContants.encode, AccountProxyContants.max_connection);
		}
	}

	/**
	 * Reloads the properties first and only then builds the new instance, because the constructor
	 * reads the static settings. Callers that kept a reference from an earlier getInstance call
	 * keep using the old connections.
	 */
	@Override
	public void reinitConfig(){
		AccountProxyContants.init();
		instance = new AccountProxy();
	}


	
	/**开通账号
	 * 
	 */
	public RegisterUserResBean registeruser(RegisterUserBean registerUserBean) throws Exception{
		// Filled in place by the service call rather than returned from it.
		RegisterUserResBean registerUserResBean = new RegisterUserResBean();
		if(useBak){
			try{
       			accountService.service(registerUserBean, registerUserResBean);
       			// Result codes 500 and 501 count as a primary failure and trigger a backup
       			// attempt; any other code, including client errors such as 403 or 404, is returned
       			// as is.
       			if(registerUserResBean.getResult() == AccountResCodeContants.INTERANL_ERR || registerUserResBean.getResult() == AccountResCodeContants.DATABASE_ERR){
       				// A fresh bean keeps fields parsed from the failed primary reply out of the
       				// backup result.
       				registerUserResBean = new RegisterUserResBean();
       				bakAccountService.service(registerUserBean, registerUserResBean);
       			}
			}catch(IOException e){
       			// Only an IOException falls over here; other exceptions, such as the argument or
       			// connection-limit errors from AccountService, propagate with no backup attempt.
       			// An IOException from the backup call made after an error code is also caught
       			// here, so the backup is then tried a second time; a failure in this block reaches
       			// the caller.
       			registerUserResBean = new RegisterUserResBean();
       			bakAccountService.service(registerUserBean, registerUserResBean);
			}
		}
		else{
			// Without a backup, the primary's result and exceptions reach the caller unchanged.
			accountService.service(registerUserBean, registerUserResBean);
		}
		return registerUserResBean;
	}
	
	/**获取个人信息/积分信息/密码
	 * 
	 */
	public GetUserInfoResBean getUserInfo(GetUserInfoBean getUserInfoBean) throws Exception{
		// Same primary-then-backup sequence as registeruser, with a fresh response bean for the
		// retry.
		GetUserInfoResBean getUserInfoResBean = new GetUserInfoResBean();
		if(useBak){
			try{
       			accountService.service(getUserInfoBean, getUserInfoResBean);
       			if(getUserInfoResBean.getResult() == AccountResCodeContants.INTERANL_ERR || getUserInfoResBean.getResult() == AccountResCodeContants.DATABASE_ERR){
       				getUserInfoResBean = new GetUserInfoResBean();
       				bakAccountService.service(getUserInfoBean, getUserInfoResBean);
       			}
			}catch(IOException e){
       			getUserInfoResBean = new GetUserInfoResBean();
       			bakAccountService.service(getUserInfoBean, getUserInfoResBean);
			}
		}
		else{
			accountService.service(getUserInfoBean, getUserInfoResBean);
		}
		return getUserInfoResBean;
	}
	
	/**获取个人信息
	 * 
	 */
	public GetUserInfoResBean2 getUserInfo2(GetUserInfoBean2 getUserInfoBean) throws Exception{
		// Same failover sequence as registeruser, using the second form of the user info request
		// and response.
		GetUserInfoResBean2 getUserInfoResBean2 = new GetUserInfoResBean2();
		if(useBak){
			try{
       			accountService.service(getUserInfoBean, getUserInfoResBean2);
       			if(getUserInfoResBean2.getResult() == AccountResCodeContants.INTERANL_ERR || getUserInfoResBean2.getResult() == AccountResCodeContants.DATABASE_ERR){
       				getUserInfoResBean2 = new GetUserInfoResBean2();
       				bakAccountService.service(getUserInfoBean, getUserInfoResBean2);
       			}
			}catch(IOException e){
       			getUserInfoResBean2 = new GetUserInfoResBean2();
       			bakAccountService.service(getUserInfoBean, getUserInfoResBean2);
			}
		}
		else{
			accountService.service(getUserInfoBean, getUserInfoResBean2);
		}
		return getUserInfoResBean2;
	}
	
	public GetUserInfoResBean2 getUserInfo2(String userid,int usertype) throws Exception{
		GetUserInfoBean2 getUserInfoBean2 = new GetUserInfoBean2();
		getUserInfoBean2.setUserid(userid);
		getUserInfoBean2.setUsertype(usertype);
		// Unlike the other plain-argument overloads, this one calls initBlankValue on the request
		// before sending it.
		getUserInfoBean2.initBlankValue();
		return getUserInfo2(getUserInfoBean2);
	}
	
	/**
	 * Builds a safe-info request from the user id and type and delegates to the failover overload
	 * below.
	 */
	public GetUserSafeInfoResBean getUserSafeInfo(String userid,int usertype) throws Exception{
		GetUserSafeInfoBean getUserSafeInfoBean = new GetUserSafeInfoBean();
		getUserSafeInfoBean.setUserid(userid);
		getUserSafeInfoBean.setUsertype(usertype);
		return getUserSafeInfo(getUserSafeInfoBean);
	}
	public GetUserSafeInfoResBean getUserSafeInfo(GetUserSafeInfoBean getUserSafeInfoBean) throws Exception{
		// Same failover sequence as registeruser.
		GetUserSafeInfoResBean getUserSafeInfoResBean = new GetUserSafeInfoResBean();
		if(useBak){
			try{
       			accountService.service(getUserSafeInfoBean, getUserSafeInfoResBean);
       			if(getUserSafeInfoResBean.getResult() == AccountResCodeContants.INTERANL_ERR || getUserSafeInfoResBean.getResult() == AccountResCodeContants.DATABASE_ERR){
       				getUserSafeInfoResBean = new GetUserSafeInfoResBean();
       				bakAccountService.service(getUserSafeInfoBean, getUserSafeInfoResBean);
       			}
			}catch(IOException e){
       			getUserSafeInfoResBean = new GetUserSafeInfoResBean();
       			bakAccountService.service(getUserSafeInfoBean, getUserSafeInfoResBean);
			}
		}
		else{
			accountService.service(getUserSafeInfoBean, getUserSafeInfoResBean);
		}
		return getUserSafeInfoResBean;
	}
	
	/**获取积分信息
	 * 
	 */
	public GetUserScoreInfoResBean getUserScoreInfo(String userid,int usertype) throws Exception{
		// Builds the request and delegates to the bean overload, which applies the backup
		// failover.
		GetUserScoreInfoBean getUserScoreInfoBean = new GetUserScoreInfoBean();
		getUserScoreInfoBean.setUserid(userid);
		getUserScoreInfoBean.setUsertype(usertype);
		return getUserScoreInfo(getUserScoreInfoBean);
	}
	public GetUserScoreInfoResBean getUserScoreInfo(GetUserScoreInfoBean getUserScoreInfoBean) throws Exception{
		GetUserScoreInfoResBean getUserScoreInfoResBean = new GetUserScoreInfoResBean();
		if(useBak){
			try{
       			accountService.service(getUserScoreInfoBean, getUserScoreInfoResBean);
       			if(getUserScoreInfoResBean.getResult() == AccountResCodeContants.INTERANL_ERR || getUserScoreInfoResBean.getResult() == AccountResCodeContants.DATABASE_ERR){
       				getUserScoreInfoResBean = new GetUserScoreInfoResBean();
       				bakAccountService.service(getUserScoreInfoBean, getUserScoreInfoResBean);
       			}
			}catch(IOException e){
       			getUserScoreInfoResBean = new GetUserScoreInfoResBean();
       			bakAccountService.service(getUserScoreInfoBean, getUserScoreInfoResBean);
			}
		}
		else{
			accountService.service(getUserScoreInfoBean, getUserScoreInfoResBean);
		}
		return getUserScoreInfoResBean;
	}
	
	/**获取基本信息
	 * 
	 */
	public GetUserBaseInfoResBean getUserBaseInfo(String userid,int usertype) throws Exception{
		// Builds the request and delegates to the bean overload, which applies the backup
		// failover.
		GetUserBaseInfoBean getUserBaseInfoBean = new GetUserBaseInfoBean();
		getUserBaseInfoBean.setUserid(userid);
		getUserBaseInfoBean.setUsertype(usertype);
		return getUserBaseInfo(getUserBaseInfoBean);
	}
	public GetUserBaseInfoResBean getUserBaseInfo(GetUserBaseInfoBean getUserBaseInfoBean) throws Exception{
		GetUserBaseInfoResBean getUserBaseInfoResBean = new GetUserBaseInfoResBean();
		if(useBak){
			try{
       			accountService.service(getUserBaseInfoBean, getUserBaseInfoResBean);
       			if(getUserBaseInfoResBean.getResult() == AccountResCodeContants.INTERANL_ERR || getUserBaseInfoResBean.getResult() == AccountResCodeContants.DATABASE_ERR){
       				getUserBaseInfoResBean = new GetUserBaseInfoResBean();
       				bakAccountService.service(getUserBaseInfoBean, getUserBaseInfoResBean);
       			}
			}catch(IOException e){
       			getUserBaseInfoResBean = new GetUserBaseInfoResBean();
       			bakAccountService.service(getUserBaseInfoBean, getUserBaseInfoResBean);
			}
		}
		else{
			accountService.service(getUserBaseInfoBean, getUserBaseInfoResBean);
		}
		return getUserBaseInfoResBean;
		
	}
	
	/**修改个人信息
	 * 
	 */
	public int setUserInfo(SetUserInfoBean setUserInfoBean) throws Exception{
		// Writes go only to the primary service, even when a backup is configured. The caller gets
		// the raw result code, for example 200 on success or 404 for a missing account.
		CommonResBean setUserInfoResBean = new CommonResBean();
		accountService.service(setUserInfoBean, setUserInfoResBean);
		return setUserInfoResBean.getResult();
	}
	
	/**修改密码
	 * 
	 */
	public int changePass(ChangePassBean changePassBean) throws Exception{
		// Primary only, no failover; returns the raw result code for comparison with
		// AccountResCodeContants.
		CommonResBean changePassResBean = new CommonResBean();
		accountService.service(changePassBean, changePassResBean);
		return changePassResBean.getResult();
	}
		
	/**验证密码
	 * 
	 */
	public CheckPassResBean checkPass(CheckPassBean checkPassBean) throws Exception{
		// Returns the whole response bean rather than a code, and has no backup failover.
		CheckPassResBean checkPassResBean = new CheckPassResBean();
		accountService.service(checkPassBean, checkPassResBean);
		return checkPassResBean;
	}
	
	/**
	 * Always sets usrname, usernewno and nickname to empty strings, and each flag adds more:
	 * idcardno adds idcardno and truename, level adds account, and registtime adds registerdate.
	 * For example, idcardno=false, level=true, registtime=true sets account and registerdate but
	 * leaves idcardno and truename unset.
	 */
	public CheckPassResBean checkPass(String userid,int usertype,String md5psw,boolean idcardno,boolean level,boolean registtime) throws Exception{
		CheckPassBean checkPassBean = new CheckPassBean();
		checkPassBean.setUserid(userid);
		checkPassBean.setUsertype(usertype);
		checkPassBean.setMd5psw(md5psw);
		checkPassBean.setUsrname("");
		checkPassBean.setUsernewno("");
		checkPassBean.setNickname("");
		if(idcardno){
			checkPassBean.setIdcardno("");
			checkPassBean.setTruename("");
		}
		if(level||registtime){
			if(level) checkPassBean.setAccount("");
			if(registtime) checkPassBean.setRegisterdate("");
		}
		return checkPass(checkPassBean);
	}
	
	
	/**重置密码
	 * 
	 */
	public int retakePass(RetakePassBean retakePassBean) throws Exception{
		// Primary only; returns the raw result code.
		CommonResBean retakePassResBean = new CommonResBean();
		accountService.service(retakePassBean, retakePassResBean);
		return retakePassResBean.getResult();
	}
	
	//绑定用户帐户
	/**绑定新迅雷号
	 * 
	 */
	public int bindUserNewNo(BindUserNewNoBean bindUserNewNoBean) throws Exception{
		
		// Primary only, like every binding and unbinding call below; returns the raw result code
		// for comparison with AccountResCodeContants.
		CommonResBean bindUserResNewNoBean = new CommonResBean();
		accountService.service(bindUserNewNoBean, bindUserResNewNoBean);
		return bindUserResNewNoBean.getResult();
	}
	
	/**绑定闪游帐户
	 * 
	 */
	public int bindUserName(BindUserNameBean bindUserNameBean) throws Exception{
		CommonResBean bindUserNameResBean = new CommonResBean();
		accountService.service(bindUserNameBean, bindUserNameResBean);
		return bindUserNameResBean.getResult();
	}
	
	/**绑定邮件/手机帐户
	 * 电话绑定时，按照第一步开通时的格式传值
	 */
	public int bindUser(BindUserBean bindUserBean) throws Exception{
		// Primary only; returns the raw result code.
		CommonResBean bindUserResBean = new CommonResBean();
		accountService.service(bindUserBean, bindUserResBean);
		return bindUserResBean.getResult();
	}
	
	/**解绑
	 * 
	 */
	public int unbindUser(UnbindUserBean unbindUserBean) throws Exception{
		CommonResBean unbindUserResBean = new CommonResBean();
		accountService.service(unbindUserBean, unbindUserResBean);
		return unbindUserResBean.getResult();
	}
	
	
	
	/**修改vip标志
	 * 
	 */
	public int setIsVip(SetIsVipBean setIsVipBean) throws Exception{
		// Both VIP writes below go only to the primary and return the raw result code.
		CommonResBean setIsVipResBean = new CommonResBean();
		accountService.service(setIsVipBean, setIsVipResBean);
		return setIsVipResBean.getResult();
	}
	
	/**会员升级
	 * 
	 */
	//设置会员级别
	public int setUserVip(SetUserVipBean setUserVipBean) throws Exception{
		CommonResBean setUserVipResBean = new CommonResBean();
		accountService.service(setUserVipBean, setUserVipResBean);
		return setUserVipResBean.getResult();
	}
	
	
	/**
	 * 绑定号码转userid
	 */
	
	public Name2idResBean name2id(Name2idBean name2idBean) throws Exception{
		// Returns the filled response bean; unlike the user info reads, this has no backup
		// failover.
		Name2idResBean name2idResBean = new Name2idResBean();
		accountService.service(name2idBean, name2idResBean);
		return name2idResBean;
	}
	/**
	 * Wraps the identifier and its type in a request and delegates to the bean overload.
	 */
	public Name2idResBean name2id(String userid,int usertype) throws Exception{
		Name2idBean name2idBean = new Name2idBean();
		name2idBean.setUserid(userid);
		name2idBean.setUsertype(usertype);
		return name2id(name2idBean);
	}
	
	/**
	 * userid转迅雷号
	 */
	public Id2nameResBean id2name(Id2nameBean id2nameBean) throws Exception{
		// Primary only; returns the whole response bean.
		Id2nameResBean id2nameResBean = new Id2nameResBean();
		accountService.service(id2nameBean, id2nameResBean);
		return id2nameResBean;
	}
	/**
	 * Adds nametype to the request alongside the user id and its type before delegating.
	 */
	public Id2nameResBean id2name(String userid,int usertype,int nametype) throws Exception{
		Id2nameBean id2nameBean = new Id2nameBean();
		id2nameBean.setUserid(userid);
		id2nameBean.setUsertype(usertype);
		id2nameBean.setNametype(nametype);
		return id2name(id2nameBean);
	}
	
	/**
	 * Updates mobile, mail and mail status for an account addressed by its internal number. It
	 * goes through setUserInfo, so it reaches only the primary and returns the raw result code.
	 */
	public int updateSafeInfoByXlno(long internalno,String email,String mobile, String emailStatus) throws Exception{
		SetUserInfoBean setUserInfoBean = new SetUserInfoBean();
		// The long becomes its decimal string, for example 10086 becomes "10086", and the type is
		// fixed to USERNO (2) to match.
		setUserInfoBean.setUserid(internalno+"");
		setUserInfoBean.setUsertype(UsertypeContants.USERNO);
		setUserInfoBean.setMobile(mobile);
		setUserInfoBean.setMail(email);
		setUserInfoBean.setMail_status(emailStatus);
		return setUserInfo(setUserInfoBean);
	}
}
