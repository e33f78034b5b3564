/*
 * Static batch routines that read tab- or space-separated lists from files under data/, query the
 * shared game user proxy for each entry, and write sorted lists or generated SQL scripts back to
 * files under data/. Several routines are chained through those files: queryExceptionUser writes
 * excepUserInfo.txt, which parseUserInfo splits into succInfo1.txt and failInfo1.txt; createSql
 * and excepUser read those two; excepUser writes mapData.txt for createRecoverSql; existUsername
 * writes failUsername.txt for parseUsername; queryInvalidUser writes invalidList.txt for
 * checkUserStatus. The private index helpers pick the numbered shard table that each generated
 * statement targets. Since main is empty, these routines must be called from elsewhere, in the
 * order their input files require.
 */
package com.cyvolio.iface.test.gameuser;

import com.cyvolio.iface.proxy.gameuser.GameUserProxy;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryGameInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserBaseInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserSafeInfoRes;
import com.cyvolio.iface.util.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryMain {
	/**
	 * Appended after every entry by writeListFile, so output files use the platform's line ending.
	 */
	private static final String crlf = System.getProperty("line.separator");
	/**
	 * One proxy instance, fetched when the class loads and used by every query routine.
	 */
	private static GameUserProxy gameUserProxy = GameUserProxy.getInstance();
	/**
	 * Shard count for the gameuserinfo_, oldusernamemap_ and digitusernamemap_ tables; it is both
	 * the modulo divisor in the index helpers and the loop bound for the per-table SQL.
	 */
	private static final int TABLE_SIZE = 500;
	//游戏用户中心
	private static final long OLD_XLINTERNALNO_MAX = 100000000000000L;
	/**
	 * Numbers below OLD_XLINTERNALNO_MAX map to tables 0..99 by modulo; this value is also the
	 * base offset for numbers at or above it.
	 */
	private static final int OLD_XLINTERNALNO_TABLE_NUM = 100;
	/**
	 * Width of each range at or above OLD_XLINTERNALNO_MAX; every block of 1,000,000 consecutive
	 * numbers shares one table.
	 */
	private static final int OLD_XLINTERNALNO_DIV_NUM = 1000000;
	/**
	 * Used with matches(), so the whole string must be digits, not just part of it.
	 */
	private static final Pattern numPattern = Pattern.compile("\\d+");

	public static void main(String[] args) {
	}
	
	/**
	 * 创建导出csv数据表的sql语句
	 */
	public static void createExportSql() {
		// The builder is added only once, so the script is written as a single entry that already
		// holds 500 newline-ended statements.
		List<String> list = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		// One export statement per shard 0..499; each copies only rows with inuse=1 into its own
		// csv file.
		for(int i = 0; i < TABLE_SIZE; i++) {
			sb.append("select seqid,xlinternalno,gameinternalno,firstlogintime,lastlogintime from gameuserinfo_").append(i)
			.append(" where inuse=1 into outfile 'gameuserinfo_").append(i).append(".csv';\n");
		}
		list.add(sb.toString());
		try {
			writeListFile("data/exportUser.sql", list);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成查询GameUserInfo表的sql语句
	 * @param startdate
	 * @param enddate
	 * @return
	 */
	public static String createQuerySql(String startdate, String enddate) {
		StringBuilder sb = new StringBuilder();
		sb.append("select ");
		for(int i = 0; i < TABLE_SIZE; i++) {
			// Each shard contributes a scalar count subquery followed by '+', and the dates are
			// inserted verbatim between single quotes.
			sb.append("(select count(1) from gameuserinfo_").append(i).append(" where firstlogintime>='")
			.append(startdate).append("' and firstlogintime<='").append(enddate).append("')+");
		}
		// Removes the '+' after the last subquery; with two tables the result would read select
		// (…_0…)+(…_1…) as res ;
		sb.deleteCharAt(sb.length() - 1);
		sb.append(" as res ;");
		return sb.toString();
	}
	
	/**
	 * 查询用户是否有效
	 */
	public static void checkUserStatus() {
		List<Long> list = new ArrayList<Long>();
		try {
			// Column 1 of each tab-separated line is the internal number; a line with fewer than
			// two columns throws and ends the whole routine through the outer catch.
			List<String> data = readListFile("data/list.txt");
			System.out.println("第一批用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				long xlinternalno = Long.parseLong(temp[1].trim());
				list.add(xlinternalno);
			}
			// The second file has the same layout and is appended, so a number present in both
			// files is queried and counted twice.
			data = readListFile("data/invalidList.txt");
			System.out.println("第二批用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				long xlinternalno = Long.parseLong(temp[1].trim());
				list.add(xlinternalno);
			}
			System.out.println("用户数量:" + list.size());
			List<String> statusExcepList = new ArrayList<String>();
			for(Long l : list) {
				long xlinternalno = l;
				// The per-user try means a failing query marks only that user abnormal instead of
				// stopping the loop.
				try {
					QueryUserBaseInfoRes res = gameUserProxy.queryBaseInfoByXlno(xlinternalno, false);
					// Only result code 1 counts as normal; any other code, or an exception, puts
					// the number in statusExcepList.
					if(res.getResult() != 1) {
						statusExcepList.add(xlinternalno + "");
					}
				} catch(Exception e) {
					statusExcepList.add(xlinternalno + "");
				}
			}
			// The normal count is derived as the total minus the abnormal count rather than
			// counted separately.
			System.out.println("正常用户:" + (list.size() - statusExcepList.size()));
			System.out.println("异常用户:" + statusExcepList.size());
			//将冻结用户写到文件中
			writeListFile("data/statusExcepList.txt", statusExcepList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 生成恢复用户sql语句
	 */
	public static void createRecoverSql() {
		List<String> sqls = new ArrayList<String>();
		try {
			// mapData.txt is excepUser's output: internal number in column 0, game number in
			// column 1.
			List<String> data = readListFile("data/mapData.txt");
			System.out.println("用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				long xlinternalno = Long.parseLong(temp[0].trim());
				String gameinternalno = temp[1].trim();

				// Two statements per user: delete the row from the gameinternalnomap shard chosen
				// by getGameinternalnoIndex, then set inuse=0 on the gameuserinfo row in shard
				// xlinternalno % 500.
				sqls.add("delete from xlgameuserinternal.gameinternalnomap_" + getGameinternalnoIndex(gameinternalno) + 
						" where gameinternalno='" + gameinternalno + "' and xlinternalno=" + xlinternalno + ";");
				sqls.add("update xlgameusercentre.gameuserinfo_" + getXlinternalnoIndex(xlinternalno) + 
						" set inuse=0 where xlinternalno=" + xlinternalno + " and gameinternalno='" + gameinternalno + "';");
			}
			writeListFile("data/recoverData.sql", sqls);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 排除异常用户
	 */
	public static void excepUser() {
		// Keyed by internal number; entries from failInfo1.txt are put after succInfo1.txt, so for
		// a duplicate key the later value wins.
		Map<Long, String> userMap = new HashMap<Long, String>();
		try {
			List<String> data = readListFile("data/succInfo1.txt");
			System.out.println("正常用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				String gameinternalno = temp[0].trim();
				// Column 0 is the first field and column 5 the userno field of the six-column
				// lines that parseUserInfo writes.
				long xlinternalno = Long.parseLong(temp[5].trim());
				userMap.put(xlinternalno, gameinternalno);
			}
			data = readListFile("data/failInfo1.txt");
			System.out.println("冻结用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				String gameinternalno = temp[0].trim();
				long xlinternalno = Long.parseLong(temp[5].trim());
				userMap.put(xlinternalno, gameinternalno);
			}
			
			data = readListFile("data/data.txt");
			System.out.println("查找用户数量:" + data.size());
			List<String> mapData = new ArrayList<String>();
			for(String line : data) {
				String[] temp = line.split("\t");
				long xlinternalno = Long.parseLong(temp[0].trim());
				// Numbers from data.txt with no match in either file are printed and left out of
				// mapData.
				if(userMap.containsKey(xlinternalno)) {
					mapData.add(xlinternalno + "\t" + userMap.get(xlinternalno));
				} else {
					System.out.println("错误:" + xlinternalno);
				}
			}
			System.out.println("结果用户数量:" + mapData.size());
			// This output is the input of createRecoverSql.
			writeListFile("data/mapData.txt", mapData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 创建dump数据的sql语句
	 */
	public static void createDumpSql() {
		List<String> sqls = new ArrayList<String>();
		try {
			for(int i = 0; i < TABLE_SIZE; i++) {
				// Per shard, finds internal numbers that occur more than once and dumps each
				// number with its count into dataN.txt.
				sqls.add("select xlinternalno,count(xlinternalno) from xlgameusercentre.gameuserinfo_" + i + 
						" group by xlinternalno having count(xlinternalno)>1 into outfile 'data" + i + ".txt';");
			}
			writeListFile("data/dumpData.sql", sqls);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 拆分用户
	 */
	public static void parseUsername() {
		try {
			// failUsername.txt is written by existUsername.
			List<String> data = readListFile("data/failUsername.txt");
			System.out.println("用户数量:" + data.size());
			List<String> succ = new ArrayList<String>();
			List<String> fail = new ArrayList<String>();
			List<String> excep = new ArrayList<String>();
			for(String username : data) {
				// Three-way split: a base-info result of 1 goes to succ; otherwise a safe-info
				// result of 1 goes to fail together with the internal number; anything else goes
				// to excep.
				QueryUserBaseInfoRes baseRes = gameUserProxy.queryBaseInfo(username, false);
				if(baseRes.getResult() == 1) {
					succ.add(username);
				} else {
					QueryUserSafeInfoRes res = gameUserProxy.querySafeInfo(username, false);
					if(res.getResult() == 1) {
						// A userno that is not a valid long throws here and ends the loop through
						// the outer catch.
						long xlinternalno = Long.parseLong(res.getUserno());
						String info = username + "\t" + xlinternalno;
						fail.add(info);
					} else {
						excep.add(username);
					}
				}
			}
			System.out.println("正常用户数量:" + succ.size());
			for(String user : succ) {
				System.out.println(user);
			}
			System.out.println("冻结用户数量:" + fail.size());
			for(String user : fail) {
				System.out.println(user);
			}
			// Only the fail list is written to a file; succ and excep are only printed.
			writeListFile("data/invalidInfo1.txt", fail);
			System.out.println("不存在用户数量:" + excep.size());
			for(String user : excep) {
				System.out.println(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询用户异常代码
	 */
	public static void queryExceptionUser() {
		try {
			List<String> data = readListFile("data/innerid-customerno.txt");
			Map<String, String> map = new HashMap<String, String>();
			int i = 1;
			for(String line : data) {
				// Split on a single space: the first token is the key, the second the value; i
				// counts lines from 1 so a bad line can be reported by position and skipped.
				String[] temp = line.split(" ");
				if(temp.length < 2) {
					System.out.println("第" + i + "行数据错误:" + line);
				} else {
					// A repeated key keeps its last value, and HashMap iteration order is
					// unspecified, so output order need not follow the input file.
					map.put(temp[0].trim(), temp[1].trim());
				}
				i++;
			}
			System.out.println("异常用户数量:" + map.size());
			List<String> list = new ArrayList<String>();
			for(Map.Entry<String, String> entry : map.entrySet()) {
				QueryUserBaseInfoRes res = gameUserProxy.queryBaseInfo(entry.getValue(), false);
				// Output layout is key, value, result code, and, only when the result is 1, the
				// name, new number and userno; parseUserInfo reads these six columns.
				String info = entry.getKey() + "\t" + entry.getValue() + "\t" + res.getResult();
				if(res.getResult() == 1) {
					info += "\t" + res.getUsrname() + "\t" + res.getUsernewno() + "\t" + res.getUserno();
				}
				list.add(info);
			}
			writeListFile("data/excepUserInfo.txt", list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过代码查询用户是否存在
	 */
	public static void existUsername() {
		try {
			List<String> data = readListFile("data/paycustomerno.txt");
			int size = data.size();
			System.out.println("用户数量:" + size);
			List<String> fail = new ArrayList<String>();
			List<String> excep = new ArrayList<String>();
			for(String username : data) {
				try {
					// A non-1 result goes to fail while an exception goes to excep, so the two
					// output files separate missing users from failed lookups.
					QueryGameInfoRes res = gameUserProxy.queryGameInfo(username);
					int result = res.getResult();
					if(result != 1) {
						fail.add(username);
					}
				} catch (Exception e) {
					excep.add(username);
				}
			}
			System.out.println("不存在用户数量:" + fail.size());
			System.out.println("异常用户数量:" + excep.size());
			// failUsername.txt is the input of parseUsername.
			writeListFile("data/failUsername.txt", fail);
			writeListFile("data/excepUsername.txt", excep);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 通过内部id查询用户是否存在
	 */
	public static void existUserid() {
		try {
			List<String> data = readListFile("data/payinnerid.txt");
			int size = data.size();
			System.out.println("用户数量:" + size);
			List<String> fail = new ArrayList<String>();
			List<String> excep = new ArrayList<String>();
			int i = 1;
			for(String userid : data) {
				// Progress is printed every 1000 entries with integer division; at i=3000 of 12000
				// the line shows 25%.
				if(i % 1000 == 0) {
					System.out.println("进度:" + i * 100 / size + "%,当前:" + i);
				}
				i++;
				try {
					int result = gameUserProxy.queryGameInfoByUserid(userid).getResult();
					if(result != 1) {
						fail.add(userid);
					}
				} catch (Exception e) {
					excep.add(userid);
				}
			}
			System.out.println("不存在用户数量:" + fail.size());
			System.out.println("异常用户数量:" + excep.size());
			writeListFile("data/failUserid.txt", fail);
			writeListFile("data/excepUserid.txt", excep);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询注册时间
	 */
	public static void queryRegTime() {
		try {
			// registerdate is parsed as seconds and multiplied by 1000 because Date takes
			// milliseconds, so 1500 becomes 1,500,000.
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(23935235L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(15385013L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(35699791L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(41744765L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(63986266L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(36888253L, false).getRegisterdate()) * 1000)));
			System.out.println(DateUtil.toString(new Date(Long.parseLong(gameUserProxy.querySafeInfoByXlno(76111101L, false).getRegisterdate()) * 1000)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the same space-separated key/value file as queryExceptionUser and checks, per key,
	 * that the stored value matches the returned old username or digit username.
	 */
	public static void check() {
		try {
			List<String> data = readListFile("data/innerid-customerno.txt");
			Map<String, String> map = new HashMap<String, String>();
			for(String line : data) {
				String[] temp = line.split(" ");
				map.put(temp[0].trim(), temp[1].trim());
			}
			System.out.println("异常用户数量:" + map.size());
			List<String> fail = new ArrayList<String>();
			List<String> error = new ArrayList<String>();
			for(Map.Entry<String, String> entry : map.entrySet()) {
				QueryGameInfoRes res = gameUserProxy.queryGameInfoByUserid(entry.getKey());
				if(res.getResult() == 1) {
					// Both comparisons ignore case; a mismatch is recorded only when the value
					// equals neither name.
					if(!entry.getValue().equalsIgnoreCase(res.getUserInfo().getOldusername()) && 
							!entry.getValue().equalsIgnoreCase(res.getUserInfo().getDigitusername())) {
						System.out.println("信息不正确:" + entry.getKey() + "\t" + entry.getValue());
						fail.add(entry.getKey() + "\t" + entry.getValue());
					}
				} else {
					System.out.println("异常:" + res.getResult() + "\t" + entry.getKey() + "\t" + entry.getValue());
					error.add(entry.getKey() + "\t" + entry.getValue());
				}
			}
			System.out.println("不正确用户数量:" + fail.size());
			System.out.println("异常用户数量:" + error.size());
			writeListFile("data/fail2.txt", fail);
			writeListFile("data/error2.txt", error);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 创建addUser.sql文件
	 */
	public static void createSql() {
		List<String> sqls = new ArrayList<String>();
		try {
			// Each line uses the six-column layout from parseUserInfo: column 0 game number, 3 old
			// name, 4 digit name, 5 internal number.
			List<String> data = readListFile("data/succInfo1.txt");
			System.out.println("正常用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				String gameinternalno = temp[0].trim();
				String oldusername = temp[3].trim();
				String digitusername = temp[4].trim();
				// A digit name of "0" means none, so it becomes empty and no digit-map insert is
				// produced for it.
				if(digitusername.equals("0")) {
					digitusername = "";
				}
				long xlinternalno = Long.parseLong(temp[5].trim());
				
				// Up to four inserts per normal user: old-name map if the name is non-empty, digit
				// map if present, internal-number map, and a gameuserinfo row with empty profile
				// fields, sex -1, both login times sysdate() and inuse 1.
				if(!oldusername.equals("")) {
					// The old-name shard comes from the lowercased name's hash, so case variants
					// of a name land in the same shard.
					sqls.add("insert into xlgameuserold.oldusernamemap_" + getOldusernameIndex(oldusername) + 
							"(xlinternalno, oldusername) values(" + xlinternalno + ",'" + oldusername + "');");
				}
				if(!digitusername.equals("")) {
					sqls.add("insert into xlgameuserdigit.digitusernamemap_" + getDigitusernameIndex(Long.parseLong(digitusername)) + 
							"(xlinternalno, digitusername) values(" + xlinternalno + "," + digitusername + ");");
				}
				sqls.add("insert into xlgameuserinternal.gameinternalnomap_" + getGameinternalnoIndex(gameinternalno) + 
						"(xlinternalno,gameinternalno) values(" + xlinternalno + ",'" + gameinternalno + "');");
				sqls.add("insert into xlgameusercentre.gameuserinfo_" + getXlinternalnoIndex(xlinternalno) + 
						"(xlinternalno,gameinternalno,oldusername,digitusername,password,sex,email,birthday,truename,idcardno" +
							",firstlogintime,lastlogintime,inuse) values(" + xlinternalno + ",'" + gameinternalno + "','" + 
							oldusername + "','" + digitusername + "','',-1,'','',''," + 
							"'',sysdate(),sysdate(),1);");
			}
			data = readListFile("data/failInfo1.txt");
			System.out.println("冻结用户数量:" + data.size());
			for(String line : data) {
				String[] temp = line.split("\t");
				String gameinternalno = temp[0].trim();
				// For frozen users the username is taken from column 1, not from the name column
				// used above.
				String username = temp[1].trim();
				long xlinternalno = Long.parseLong(temp[5].trim());
				// An all-digit username is neither mapped as an old name nor stored in the
				// oldusername column, and no digit-map row is written for it.
				if(!username.equals("") && !isNumber(username)) {
					sqls.add("insert into xlgameuserold.oldusernamemap_" + getOldusernameIndex(username) + 
							"(xlinternalno, oldusername) values(" + xlinternalno + ",'" + username + "');");
				}
				sqls.add("insert into xlgameuserinternal.gameinternalnomap_" + getGameinternalnoIndex(gameinternalno) + 
						"(xlinternalno,gameinternalno) values(" + xlinternalno + ",'" + gameinternalno + "');");
				// An empty username is not a number either, so it takes this branch and is stored
				// as an empty oldusername.
				if(!isNumber(username)) {
					sqls.add("insert into xlgameusercentre.gameuserinfo_" + getXlinternalnoIndex(xlinternalno) + 
							"(xlinternalno,gameinternalno,oldusername,digitusername,password,sex,email,birthday,truename,idcardno" +
							",firstlogintime,lastlogintime,inuse) values(" + xlinternalno + ",'" + gameinternalno + "','" + 
							username + "','','',-1,'','',''," + 
							"'',sysdate(),sysdate(),1);");
				} else {
					sqls.add("insert into xlgameusercentre.gameuserinfo_" + getXlinternalnoIndex(xlinternalno) + 
							"(xlinternalno,gameinternalno,oldusername,digitusername,password,sex,email,birthday,truename,idcardno" +
							",firstlogintime,lastlogintime,inuse) values(" + xlinternalno + ",'" + gameinternalno + "','','','',-1,'','',''," + 
							"'',sysdate(),sysdate(),1);");
				}
			}
			writeListFile("data/addUser1.sql", sqls);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void parseUserInfo() {
		try {
			// Input is queryExceptionUser's output; column 2 holds the result code it recorded.
			List<String> data = readListFile("data/excepUserInfo.txt");
			System.out.println("用户数量:" + data.size());
			List<String> succ = new ArrayList<String>();
			List<String> fail = new ArrayList<String>();
			List<String> excep = new ArrayList<String>();
			for(String line : data) {
				String[] temp = line.split("\t");
				if("1".equals(temp[2])) {
					// For code 1 the line is kept unchanged only when the stored value in column 1
					// equals the returned name in column 3; a mismatch is printed and dropped.
					if(temp[1].equals(temp[3])) {
						succ.add(line);
					} else {
						System.out.println("用户名错误:" + line);
					}
				} else if("3".equals(temp[2])) {
					// For code 3 the value is looked up as a username through safe info; when
					// found, base info is queried again by internal number to build a fresh
					// six-column line.
					QueryUserSafeInfoRes res = gameUserProxy.querySafeInfo(temp[1], false);
					if(res.getResult() == 1) {
						long xlinternalno = Long.parseLong(res.getUserno());
						QueryUserBaseInfoRes baseRes = gameUserProxy.queryBaseInfoByXlno(xlinternalno, false);
						String info = temp[0] + "\t" + temp[1] + "\t" + baseRes.getResult();
						if(baseRes.getResult() == 1) {
							info += "\t" + baseRes.getUsrname() + "\t" + baseRes.getUsernewno() + "\t" + baseRes.getUserno();
						} else {
							// Fills columns 3..5 with a blank name, "0" and the safe-info userno,
							// so column 5 still holds the internal number that createSql and
							// excepUser read.
							info += "\t \t0\t" + res.getUserno();
						}
						fail.add(info);
					} else {
						String info = temp[0] + "\t" + temp[1] + "\t" + res.getResult();
						excep.add(info);
					}
				} else {
					// Any other code is printed and dropped from all three lists.
					System.out.println("错误:" + line);
				}
			}
			System.out.println("正常用户数量:" + succ.size());
			System.out.println("冻结用户数量:" + fail.size());
			System.out.println("不存在用户数量:" + excep.size());
			
			writeListFile("data/succInfo1.txt", succ);
			writeListFile("data/failInfo1.txt", fail);
			writeListFile("data/excepInfo1.txt", excep);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void queryInvalidUser() {
		try {
			List<String> data = readListFile("data/failInfo1.txt");
			// Drops the first non-blank line before processing, so it is neither counted nor
			// written.
			data.remove(0);
			System.out.println("冻结用户数量:" + data.size());
			List<String> list = new ArrayList<String>();
			for(String line : data) {
				String[] temp = line.split("\t");
				// Keeps columns 1 and 5; checkUserStatus later parses column 1 of this output,
				// which is the column-5 value here.
				String info = temp[1] + "\t" + temp[5];
				list.add(info);
			}
			writeListFile("data/invalidList.txt", list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void queryGameUserInfo() {
		try {
			// Prints each response object as its toString gives it.
			System.out.println(gameUserProxy.queryGameInfoByUserid("18610010201861"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("25340001842325"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("97570010199757"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("98820014329882"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("06960000507390"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("31850016273185"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("38950029683895"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("95180017869518"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("98470011959847"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("66290027776629"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("82410023918241"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("03510017670351"));
			System.out.println(gameUserProxy.queryGameInfoByUserid("13170039421317"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 对比用户
	 */
	public static void compareUserInfo() {
		try {
			// Prints true or false per fixed number, depending on whether the returned name equals
			// the expected string.
			System.out.println("sampleuser01".equals(gameUserProxy.queryBaseInfoByXlno(23935235L, false).getUsrname()));
			System.out.println("sampleuser02".equals(gameUserProxy.queryBaseInfoByXlno(15385013L, false).getUsrname()));
			System.out.println("sampleuser03".equals(gameUserProxy.queryBaseInfoByXlno(35699791L, false).getUsrname()));
			System.out.println("sampleuser04".equals(gameUserProxy.queryBaseInfoByXlno(41744765L, false).getUsrname()));
			System.out.println("sampleuser05".equals(gameUserProxy.queryBaseInfoByXlno(63986266L, false).getUsrname()));
			System.out.println("sampleuser06".equals(gameUserProxy.queryBaseInfoByXlno(36888253L, false).getUsrname()));
			System.out.println("sampleuser07".equals(gameUserProxy.queryBaseInfoByXlno(76111101L, false).getUsrname()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void queryInfo() {
		try {
			System.out.println(gameUserProxy.queryBaseInfoByXlno(73492409L, false));
			System.out.println(gameUserProxy.queryBaseInfoByXlno(90491721L, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null, not an empty list, when the file does not exist; callers that call size() need
	 * the file to be present.
	 */
	public static List<String> readListFile(String fileName) throws IOException {
		File file = new File(fileName);
		if(!file.exists()) {
			return null;
		}
		ArrayList<String> list = null;
		BufferedReader reader = null;
		try {
			list = new ArrayList<String>();
			reader = new BufferedReader(new FileReader(file));
			String str = reader.readLine();
			while(str != null){
				// Lines are trimmed and blank ones skipped, so an empty leading column is removed
				// and later column indexes shift.
				str = str.trim();
				if(!str.equals("")) {
					list.add(str);
				}
				str = reader.readLine();
			}
		} catch(IOException e) {
			// Rethrown so callers see the failure; the finally block still closes the reader
			// first.
			throw e;
		} finally {
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
	
	/**
	 * Creates the file if it is missing; if createNewFile reports false, an
	 * IllegalArgumentException is thrown instead of an IOException.
	 */
	public static void writeListFile(String filename, List<String> list) throws IOException {
		File file = new File(filename);
		if(!file.exists()) {
			try {
				if(!file.createNewFile()) {
					throw new IllegalArgumentException("创建文件失败!");
				}
			} catch (IOException e) {
				throw e;
			}
		}
		FileWriter writer = null;
		try {
			// FileWriter without append mode truncates the file, so each call replaces whatever an
			// earlier run wrote there.
			writer = new FileWriter(file);
			Iterator<String> iterator = list.iterator();
			while(iterator.hasNext()) {
				String key = iterator.next();
				writer.write(key + crlf);
				// Flushing after every line keeps written entries on disk even if a later write
				// fails.
				writer.flush();
			}
		} catch (IOException e) {
			throw e;
		} finally {
			if(writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	private static long getGameinternalnoIndex(String gameinternalno) throws SQLException {
		// The string must be a decimal long, otherwise parseLong throws NumberFormatException.
		long table = Long.parseLong(gameinternalno);
		if(table < OLD_XLINTERNALNO_MAX) {
			// Example: 12345 maps to 12345 % 100 = 45.
			table = table % OLD_XLINTERNALNO_TABLE_NUM;
		} else {
			// Example: 100000002500000 maps to 100 + 2500000 / 1000000 = 102.
			table = OLD_XLINTERNALNO_TABLE_NUM + (table - OLD_XLINTERNALNO_MAX) / OLD_XLINTERNALNO_DIV_NUM;
		}
		return (int)table;
	}
	
	private static long getXlinternalnoIndex(long xlinternalno) {
		// Example: internal number 1234 maps to shard 234.
		return xlinternalno % TABLE_SIZE;
	}
	
	private static long getOldusernameIndex(String oldusername) {
		// Math.abs turns a negative hash into a non-negative one before the modulo.
		return Math.abs(oldusername.toLowerCase().hashCode()) % TABLE_SIZE;
	}
	
	private static long getDigitusernameIndex(long digitusername) {
		// Example: digit name 1000 maps to shard 0.
		return digitusername % TABLE_SIZE;
	}
	
	private static boolean isNumber(String str){
		// Null and empty strings count as non-numbers, so an empty username is treated as a name
		// in createSql.
		if(str == null || str.equals("")) {
			return false;
		}
		Matcher m = numPattern.matcher(str);
		// In Java, \d without the Unicode flag matches only the ASCII digits 0 to 9.
		return m.matches();
	}
}
