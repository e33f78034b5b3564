/*
 * Worker thread that keeps calling existUser through TestConnPool's shared proxy while the current
 * time is below TestConnPool.totalTime. It adds one to the shared atomic counter after each call
 * that returns and waits 10 ms between calls. IOException and NullPointerException are printed
 * with the thread name, and the loop continues.
 */
package com.cyvolio.iface.test.user3;

import java.io.IOException;

class T extends Thread {
	public void run(){
		while (System.currentTimeMillis() < TestConnPool.totalTime) {
			try {
				TestConnPool.userProxy.existUser("784615815");
				TestConnPool.atomicInteger.incrementAndGet();
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				System.out.println(e.getMessage()+Thread.currentThread().getName());
			} catch (NullPointerException e) {
				System.out.println(e.getMessage()+Thread.currentThread().getName());
			}
		}
		System.out.println(Thread.currentThread().getName());
	}
}
