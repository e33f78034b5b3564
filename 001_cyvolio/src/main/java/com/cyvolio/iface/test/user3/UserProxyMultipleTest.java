/*
 * JUnit tests that build a UserProxyMultiple for a fixed address, call it and print what comes
 * back, with no assertions. setUp builds a fresh proxy before each test. The exception-count test
 * then replaces that proxy three more times with proxies built by the five-argument constructor,
 * and times each queryExceptionNum call with System.currentTimeMillis. An IOException is printed
 * instead of failing the test.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxyMultiple;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UserProxyMultipleTest {
	private UserProxyMultiple userProxyMultiple;
	private String username = "testuser";
	/**
	 * testQueryExceptionNum reassigns this field, but JUnit 4 creates a new test instance for each
	 * test method, so the change does not carry into other tests.
	 */
	private String ip = "10.11.200.90";
	
	@Before
	public void setUp() throws Exception {
		userProxyMultiple = new UserProxyMultiple(ip);
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testLoginStringStringString() {
		System.out.println("----------testLoginStringStringString----------");		
		try{
			System.out.println(userProxyMultiple.login(username, "123456", "10001"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	@Test
	public void testQueryExceptionNum() {
		System.out.println("----------testQueryExceptionNum----------");		
		try{
			long s = 0;
			ip = "10.11.200.90";
			userProxyMultiple = new UserProxyMultiple(ip);
			s = System.currentTimeMillis();
			// Each block prints the address, the query result and the milliseconds elapsed since
			// s, so the timings of the servers can be compared side by side.
			System.out.println(ip+": " +userProxyMultiple.queryExceptionNum(1800000L)+" :"+(System.currentTimeMillis()-s));
			
			ip = "10.11.9.28";
			userProxyMultiple = new UserProxyMultiple(ip,8866,20000,"GBK",0);
			s = System.currentTimeMillis();
			System.out.println(ip+": " +userProxyMultiple.queryExceptionNum(1800000L)+" :"+(System.currentTimeMillis()-s));
			
			ip = "10.11.9.29";
			userProxyMultiple = new UserProxyMultiple(ip,8866,20000,"GBK",0);
			s = System.currentTimeMillis();
			System.out.println(ip+": " +userProxyMultiple.queryExceptionNum(1800000L)+" :"+(System.currentTimeMillis()-s));
			
			ip = "10.10.6.13";
			userProxyMultiple = new UserProxyMultiple(ip,8866,20000,"GBK",0);
			s = System.currentTimeMillis();
			System.out.println(ip+": " +userProxyMultiple.queryExceptionNum(1800000L)+" :"+(System.currentTimeMillis()-s));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

}
