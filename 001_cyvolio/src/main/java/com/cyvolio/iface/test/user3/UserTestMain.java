/*
 * Command-line driver that calls one UserProxy method chosen by name, converting the remaining
 * arguments to that method's parameter types by reflection. init maps each declared method name to
 * a single Method and obtains the proxy through getInstance. main then looks up args[0], parses
 * args[1..n] into String, long, int, boolean or List values, invokes the method and prints its
 * result. The finally block destroys the proxy whenever init got as far as setting it.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户服务调用测试主方法
 */
public class UserTestMain {
	private static Map<String, Method> methodMap;
	private static UserProxy userProxy;
	
	/**
	 * 测试方法,查看用户服务是否有效
	 * @param args 第一个为要调用的方法名,其后为调用对应方法所需要的参数,用空格分割
	 * 其中空字符串需要用-1代替，null用-2代替
	 */
	@SuppressWarnings("unchecked")
	public static void main(String[] args){
		try{
			if(args == null || args.length == 0){
				System.out.println("用法:方法名 参数(空字符串参数使用-1代替)");
				return;
			}
			try{
				init();
				String methodName = args[0];
				Method method = methodMap.get(methodName);
				if(method == null){
					System.out.println("方法名不存在,所有方法包括:"+methodMap.keySet()); 
					return; 
				}
				Class<?>[] paramClass = method.getParameterTypes();
				int length = paramClass.length;
				for(int i=0;i<args.length;i++)
				System.out.print(args[i]+",");
				System.out.println();
				// args[0] is the method name, so a method with length parameters needs at least
				// length+1 arguments; for example, a two-parameter method needs three. Arguments
				// beyond that are ignored.
				if(args.length <= length){
					System.out.println("参数个数不符,需要"+length+"个参数."+"用法:方法名 参数(空字符串参数使用-1代替)"); 
					return;
				}
				Object[] params = new Object[length];
				for(int i=0;i<length;i++){
					//String
					if(paramClass[i].equals(String.class)){
						params[i] = args[i+1].trim();
						// These are the placeholders from the usage text: -1 becomes the empty
						// string and -2 becomes null. Only String parameters get this mapping, so
						// -1 given for a long parses as the number -1.
						if (params[i].equals("-1")) {
							params[i] = "";
						} else if (params[i].equals("-2")) {
							params[i] = null;
						}
					//Long
					}else if(paramClass[i].equals(Long.class)||paramClass[i].equals(long.class)){
						// A non-numeric argument throws NumberFormatException, which the catch
						// below prints.
						params[i] = Long.parseLong(args[i+1].trim());
					//Integer
					}else if(paramClass[i].equals(Integer.class)||paramClass[i].equals(int.class)){
						params[i] = Integer.parseInt(args[i+1].trim());
					//Boolean
					}else if(paramClass[i].equals(Boolean.class)||paramClass[i].equals(boolean.class)){
						params[i] = Boolean.parseBoolean(args[i+1].trim());
					//List
					}else if(paramClass[i].equals(List.class)){
						List<String> list = new ArrayList<String>();
						// A list is given as one comma-separated argument, so a,b,c gives [a, b,
						// c]. The elements stay strings whatever the declared element type is.
						String[] temps = args[i+1].trim().split(",");
						for(String temp : temps) list.add(temp);
						 params[i] = list;
					}else {
						System.out.println("不支持的参数类型:"+paramClass[i].getName());
						return;
					}
				}
				// Reflection errors, and exceptions thrown by the invoked method (wrapped in
				// InvocationTargetException), are printed by the catch below.
				System.out.println(method.invoke(userProxy, params));
			}catch (Exception e) {
				e.printStackTrace();
			}
		}finally{
			// userProxy stays null when args were missing or init failed before getInstance, so no
			// destroy call is made in those cases.
			if(userProxy != null)
				userProxy.destroy();
		}
	}
	
	private static void init(){
		methodMap = new HashMap<String, Method>();				
		Method[] methods = UserProxy.class.getDeclaredMethods();
		for(Method method : methods){
			String methodName = method.getName();
			if (methodMap.containsKey(methodName)) {
				Method oldMethod = methodMap.get(methodName);
				// When two methods share a name, the one with more parameters wins. With equal
				// counts the first one returned by getDeclaredMethods stays, and that order is not
				// specified.
				if (oldMethod.getParameterTypes().length < method
						.getParameterTypes().length) {
					methodMap.put(methodName, method);
				}
			}else{
				methodMap.put(methodName,method);
			}
		}
		userProxy = UserProxy.getInstance();	
	}
}
