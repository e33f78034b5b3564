/*
 * Command-line driver that calls a UserProxy method by name. The first argument names the method
 * and the next ones are its parameters as text, converted by parameter type through reflection.
 * Calls can be chained by following the parameters with an "s:<millis>" token, which sleeps before
 * the next method name. init builds the name-to-method table and fetches the proxy, and main
 * destroys the proxy in its finally block.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchTest {
	/**
	 * Keyed by method name alone, so init keeps one Method per name.
	 */
	private static Map<String, Method> methodMap;
	private static UserProxy userProxy;

	public static void main(String[] args) {
		try {
			if (args == null || args.length == 0) {
				System.out.println("用法:方法名 参数(空字符串参数使用-1代替)");
				return;
			}
			System.out.println("请求参数:" + toString(args));
			try {
				String methodName = args[0];
				while (methodName != null && !methodName.trim().equals("")) {
					// test makes the call and returns how many parameters the method takes, or -1
					// when the name is unknown or too few arguments were given.
					int length = test(args); // 返回此方法需要参数个数
					if (length == -1) {
						return;
					}
					int argsLen = args.length;
					// Example: for "existUser 784615815 s:500 queryBaseInfo 784615815", length is
					// 1 and args[2] is "s:500". Since 5 > 3, the code sleeps 500 ms and then
					// continues with the two entries from index 3. An s: token therefore needs at
					// least one argument after it.
					if (argsLen > length + 2 && args[length + 1] != null
							&& args[length + 1].startsWith("s:")) {// 则为s:时间
																	// 默认为1000毫秒
						long sleep = 1000;
						try {
							// A suffix that does not parse as a number leaves the 1000 ms default.
							sleep = Long.parseLong(args[length + 1].substring(2));
						} catch (Exception e) {
						}
						System.out.println("休眠:" + sleep);
						Thread.sleep(sleep);
						String[] params = new String[argsLen - length - 2];
						System.arraycopy(args, length + 2, params, 0, argsLen - length - 2);
						args = params;
						methodName = args[0];
					} else {
						// Without an s: token after the parameters, the chain ends after one call.
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// userProxy is set only by init, so it is still null when main returns before test
			// runs, for example when no arguments are given.
			if (userProxy != null) {
				userProxy.destroy();
			}
		}
	}

	/**
	 * 测试用 返回此方法需要参数个数
	 */
	public static int test(String[] args) {
		if (args == null || args.length == 0) {
			System.out.println("用法:方法名 参数(空字符串参数使用-1代替)");
			return -1;
		}
		Object[] params = null;
		Class<?>[] paramClass = null;
		int length = -1;
		try {
			init();

			String methodName = args[0];
			Method method = methodMap.get(methodName);
			if (method == null) {
				System.out.println("方法名不存在,所有方法包括:" + methodMap.keySet());
				return -1;
			}
			paramClass = method.getParameterTypes();
			length = paramClass.length;

			// args[0] is the method name, so a method with length parameters needs at least
			// length+1 entries; extra entries are allowed and are used for chaining.
			if (args.length <= length) {
				System.out.println("参数个数不符,需要" + length + "个参数.用法:方法名 参数(空字符串参数使用-1代替)");
				return -1;
			}

			params = new Object[length];
			for (int i = 0; i < length; i++) {
				if (paramClass[i].equals(String.class)) {
					params[i] = args[i + 1].trim();
					// As the usage message says, the literal -1 becomes the empty string.
					if (params[i].equals("-1")) {
						params[i] = "";
					}
				} else if (paramClass[i].equals(Long.class) || paramClass[i].equals(long.class)) {
					params[i] = Long.parseLong(args[i + 1].trim());
				} else if (paramClass[i].equals(Integer.class) || paramClass[i].equals(int.class)) {
					params[i] = Integer.parseInt(args[i + 1].trim());
				} else if (paramClass[i].equals(Boolean.class) || paramClass[i].equals(boolean.class)) {
					params[i] = Boolean.parseBoolean(args[i + 1].trim());
				} else if (paramClass[i].equals(List.class)) {
					List<String> list = new ArrayList<String>();
					// Comma-separated text becomes a List<String>; for example, "a,b" gives [a,
					// b].
					String[] temps = args[i + 1].trim().split(",");
					for (String temp : temps) {
						list.add(temp);
					}
					params[i] = list;
				} else {
					System.out.println("不支持的参数类型:" + paramClass[i].getName());
					// Returns the count rather than -1, so main can still chain past a call that
					// was not made.
					return length;
				}
			}

			// Boxed Long, Integer and Boolean values are unboxed by invoke when the parameter is
			// primitive.
			System.out.println(method.invoke(userProxy, params));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return length;
	}

	// Overloads are resolved by keeping the variant with the most parameters
	private static void init() {
		// Rebuilt on every call to test, so each chained call scans the declared methods again.
		methodMap = new HashMap<String, Method>();
		Method[] methods = UserProxy.class.getDeclaredMethods();
		for (Method method : methods) {
			String methodName = method.getName();
			if (methodMap.containsKey(methodName)) {
				Method oldMethod = methodMap.get(methodName);
				// When overloads have equal parameter counts, the first one found is kept, and
				// getDeclaredMethods returns methods in no fixed order.
				if (oldMethod.getParameterTypes().length < method.getParameterTypes().length) {
					methodMap.put(methodName, method);
				}
			} else {
				methodMap.put(methodName, method);
			}
		}
		userProxy = UserProxy.getInstance();
	}

	/**
	 * Appends a space after each argument, so {a,b} gives "a b ".
	 */
	private static String toString(String[] args) {
		StringBuilder sb = new StringBuilder();
		if (args != null && args.length > 0) {
			for (String arg : args) {
				sb.append(arg).append(" ");
			}
		}
		return sb.toString();
	}

}
