/*
 * Command-line driver that calls one GameViewerClientProxy method by name through reflection. init
 * maps each declared method name to a Method and fetches the proxy instance, and it must run
 * before main uses either. main then looks up args[0], converts the remaining arguments to that
 * method's parameter types, invokes the method on the proxy and prints what it returns.
 */
package com.cyvolio.iface.test.gameViewer;

import com.cyvolio.iface.proxy.gameViewer.GameViewerClientProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameViewerTestMain {
/**
 * 处理gamviewer 数据测试
 */	
	
	private  static Map<String,Method> methodMap;
	private static GameViewerClientProxy gameViewerProxy;

	public static void main(String[] args) {
		if(args == null || args.length == 0) {
			System.out.println("用法:方法名 参数(空字符串参数使用-1代替)");
			return;
		}
		try {
			init();
			String methodName = args[0];
			Method method = methodMap.get(methodName);
			if(method == null){
				System.out.println("方法名不存在,所有方法包括:" + methodMap.keySet());
				return;
			}
			Class[] paramClass = method.getParameterTypes();
			int length = paramClass.length;
			// args also holds the method name, so a method with n parameters needs at least n+1
			// entries. For example, a two-parameter method needs three args. Any extra arguments
			// are ignored.
			if(args.length <= length) {
				System.out.println("参数个数不符,需要" + length + "个参数." +
						"用法:方法名 参数(空字符串参数使用-1代替)");
				return;
			}
			Object[] params = new Object[length];
			for (int i = 0; i < length; i++) {
				if(paramClass[i].equals(String.class)) {
					params[i] = args[i+1].trim();
					if(params[i].equals("-1")){//-1 代表空字符串
						params[i] = "";
					}
				} else if(paramClass[i].equals(Long.class) || paramClass[i].equals(long.class)) {
					// A non-numeric value throws NumberFormatException, which is caught below and
					// printed.
					params[i] = Long.parseLong(args[i+1].trim());
				} else if(paramClass[i].equals(Integer.class) || paramClass[i].equals(int.class)) {
					params[i] = Integer.parseInt(args[i+1].trim());
				} else if(paramClass[i].equals(Boolean.class) || paramClass[i].equals(boolean.class)) {
					// parseBoolean yields true only for "true", ignoring case. Any other text
					// becomes false.
					params[i] = Boolean.parseBoolean(args[i+1].trim());
				} else if(paramClass[i].equals(List.class)) {
					List<String> list = new ArrayList<String>();
					// Elements stay strings. "a,,b" gives [a, "", b], and trailing empty pieces
					// are dropped by split.
					String[] temps = args[i+1].trim().split(",");
					for(String temp : temps) {
						list.add(temp);
					}
					params[i] = list;
				} else {
					System.out.println("不支持的参数类型:" + paramClass[i].getName());
					return;
				}
			}
			System.out.println(method.invoke(gameViewerProxy, params));
		}  catch(Exception e) {
			e.printStackTrace();
		}
	}


	private static void init() {
		methodMap = new HashMap<String, Method>();
		Method[] methods = GameViewerClientProxy.class.getDeclaredMethods();
		for(Method method : methods) {
			String methodName = method.getName();
			// For overloaded names the variant with the most parameters wins. With equal counts
			// the first one seen stays, and getDeclaredMethods returns methods in no particular
			// order.
			if(methodMap.containsKey(methodName)) {
				Method oldMethod = methodMap.get(methodName);
				if(oldMethod.getParameterTypes().length < method.getParameterTypes().length) {
					methodMap.put(methodName, method);
				}
			} else {
				methodMap.put(methodName, method);
			}
		}
		gameViewerProxy = GameViewerClientProxy.getInstance();
	}

}
