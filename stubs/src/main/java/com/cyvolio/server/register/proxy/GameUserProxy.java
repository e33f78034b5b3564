/*
 * Stand-in for the register server's game-user proxy that PressureTest drives: each call is handed
 * on to the project's own proxy for that job, the user centre's UserProxy or the game-user
 * centre's GameUserProxy (or its id generator). usertype 0 is a user name, 1 a userid, 2 an xlno.
 */
package com.cyvolio.server.register.proxy;

import java.util.ArrayList;
import java.util.List;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.proxy.gameuser.idgen.UseridGenProxy;
import com.cyvolio.iface.proxy.user3.UserProxy;
import com.cyvolio.server.usercentre.vo.UserInfoDetail;

@SuppressWarnings("deprecation")
public class GameUserProxy {

	private UserProxy user = UserProxy.getInstance();
	private com.cyvolio.iface.proxy.gameuser.GameUserProxy gameUser = com.cyvolio.iface.proxy.gameuser.GameUserProxy.getInstance();

	private static GameUserException wrap(Exception e) {
		if (e instanceof GameUserException) {
			return (GameUserException) e;
		}
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		return new GameUserException(e.getMessage(), e);
	}

	public Object addBlkUsr(String username, String gameid, String operator) throws GameUserException {
		try {
			return user.addBlackList(username, gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object rmBlkUsr(String username, String gameid, String operator) throws GameUserException {
		try {
			return user.removeBlackList(username, gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getBlkList(String gameid) throws GameUserException {
		try {
			return user.queryBlackList(gameid, 1, 100);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object countBlackList(String gameid, String username) throws GameUserException {
		try {
			return user.existBlackList(username, gameid);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * page counts from 0.
	 */
	public List<String> queryBlackList(String gameid, int page, int size) throws GameUserException {
		try {
			return user.queryBlackList(gameid, page + 1, size).getBlackList();
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object addEdcstUsr(String username, String gameid, String operator) throws GameUserException {
		try {
			return user.addWhiteList(username, gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object rmEdcstUsr(String username, String gameid, String operator) throws GameUserException {
		try {
			return user.removeWhiteList(username, gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object clrEdcstUsr(String gameid, String operator) throws GameUserException {
		try {
			return user.clearWhiteList(gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * The user centre keeps no listing of a white list: this gives whether the game's white list is
	 * on.
	 */
	public Object getEdcstList(String gameid) throws GameUserException {
		try {
			return user.isTurnedWhiteList(gameid);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object countWhiteList(String gameid, String username) throws GameUserException {
		try {
			return user.existWhiteList(username, gameid);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * The user centre keeps no listing of a white list: the list is empty once the game has been
	 * asked for its white-list switch.
	 */
	public List<String> queryWhiteList(String gameid, int page, int size) throws GameUserException {
		try {
			user.isTurnedWhiteList(gameid);
			return new ArrayList<String>();
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object authenticateUser(String username, String password, String gameid, boolean adult, int logintype) throws GameUserException {
		try {
			return user.login(username, password, gameid, adult);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object authenticateUserNewUsingEncodedPassword(String username, String md5psw, String gameid, boolean adult, int logintype)
			throws GameUserException {
		try {
			return user.loginByMd5(username, md5psw, gameid, adult);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object checkAndUpdPwd(String username, String password) throws GameUserException {
		UpdateInfoBean bean = new UpdateInfoBean();
		bean.setMd5psw(password);
		try {
			return gameUser.updateInfo(username, bean);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * Checks the old encoded password by a login, then sets the new one.
	 */
	public Object updateEncodedPassword(String username, String oldPassword, String newPassword) throws GameUserException {
		try {
			int result = gameUser.login(username, oldPassword, "", true).getResult();
			if (result != 1) {
				return result;
			}
			UpdateInfoBean bean = new UpdateInfoBean();
			bean.setMd5psw(newPassword);
			return gameUser.updateInfo(username, bean);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object digiSetPassProt(String username, String question1, String answer1, String question2, String answer2, String question3,
			String answer3) throws GameUserException {
		UpdateInfoBean bean = new UpdateInfoBean();
		bean.setQuestion1(question1);
		bean.setAnswer1(answer1);
		bean.setQuestion2(question2);
		bean.setAnswer2(answer2);
		bean.setQuestion3(question3);
		bean.setAnswer3(answer3);
		try {
			return gameUser.updateInfo(username, bean);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object turnOnTmpPwd(String username, String tmpPwd, String gameid, String operator) throws GameUserException {
		try {
			return user.turnOnTempPass(username, gameid, tmpPwd, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object turnOffTmpPwd(String username, String gameid, String operator) throws GameUserException {
		try {
			return user.turnOffTempPass(username, gameid, operator);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object rmMemUsr(String username) throws GameUserException {
		try {
			return user.removeCache(username);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * The user centre counts no cached users: this asks whether it answers.
	 */
	public Object countUserInCache() throws GameUserException {
		try {
			return user.test();
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getXLUsrInfo(String name, int usertype) throws GameUserException {
		try {
			if (usertype == 1) {
				return user.queryBaseInfoByUserid(name);
			} else if (usertype == 2) {
				return user.queryBaseInfoByXlno(Long.parseLong(name));
			}
			return user.queryBaseInfo(name);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getXLUsrInfoNew(String userid) throws GameUserException {
		return getXLUsrInfo(userid, 1);
	}

	public Object getXLUsrInfoOld(String username) throws GameUserException {
		return getXLUsrInfo(username, 0);
	}

	public Object getUsrInfo(String username, String gameid) throws GameUserException {
		try {
			return user.queryGameUserInfo(username);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getUserInfoByUserId(String userid) throws GameUserException {
		try {
			return user.queryGameUserInfoByUserid(userid);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object userExists(String username) throws GameUserException {
		try {
			return user.existUser(username);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object userExistsNew(String userid) throws GameUserException {
		try {
			return user.existUserByUserid(userid);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object queryVIPUser(String name, int usertype) throws GameUserException {
		try {
			if (usertype == 1) {
				return user.queryVipInfoByUserid(name);
			} else if (usertype == 2) {
				return user.queryVipInfoByXlno(Long.parseLong(name));
			}
			return user.queryVipInfo(name);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	/**
	 * The user's no is read as usertype says; its id card number and real name are set.
	 */
	public Object updateUserInfo(UserInfoDetail detail, int usertype) throws GameUserException {
		try {
			if (usertype == 1) {
				return user.updateInfoByUserid(detail.getNo(), detail.getIdcardno(), detail.getTruename());
			} else if (usertype == 2) {
				return user.updateInfoByXlno(Long.parseLong(detail.getNo()), detail.getIdcardno(), detail.getTruename());
			}
			return user.updateInfo(detail.getNo(), detail.getIdcardno(), detail.getTruename());
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object qryUsertype(String username) throws GameUserException {
		try {
			return gameUser.queryUserType(username);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object digiAotuGen() throws GameUserException {
		try {
			return UseridGenProxy.getInstance().generateGameInternalno();
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getSimpleUserInfo(String name, int usertype) throws GameUserException {
		try {
			if (usertype == 1) {
				return gameUser.queryBaseInfoByUserid(name, false);
			} else if (usertype == 2) {
				return gameUser.queryBaseInfoByXlno(Long.parseLong(name), false);
			}
			return gameUser.queryBaseInfo(name, false);
		} catch (Exception e) {
			throw wrap(e);
		}
	}

	public Object getGameUserInfo(String name, int usertype) throws GameUserException {
		try {
			if (usertype == 1) {
				return gameUser.queryGameInfoByUserid(name);
			} else if (usertype == 2) {
				return gameUser.queryGameInfoByXlno(Long.parseLong(name));
			}
			return gameUser.queryGameInfo(name);
		} catch (Exception e) {
			throw wrap(e);
		}
	}
}
