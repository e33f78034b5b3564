/*
 * Holds the state shared with the T worker threads: the proxy, a success counter and an end time.
 * main itself makes one existUser call, waits ten seconds, destroys the proxy and prints "Over".
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class TestConnPool {

	public static int count = 200;
	/**
	 * Created during class initialisation, so the proxy exists before main or any T thread reads
	 * it.
	 */
	public static UserProxy userProxy = UserProxy.getInstance();
	public static AtomicInteger atomicInteger = new AtomicInteger(0);
	public static long totalTime;
	public static Thread[] threads = new Thread[count];

	public static void main(String[] args) throws IOException, InterruptedException {
		userProxy.existUser("784615815");
		Thread.sleep(10000);
		UserProxy.getInstance().destroy();
		System.out.println("Over");
	}

}
