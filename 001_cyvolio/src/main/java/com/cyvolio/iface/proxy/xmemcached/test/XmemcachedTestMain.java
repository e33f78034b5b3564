/*
 * Load-tests a memcached server directly through an xmemcached client: parse arguments, build a
 * pooled client, start worker threads that loop on set or get until a shared flag is cleared, then
 * report counts and throughput. Workers share the static run flag, the success and failure
 * counters, and running_thread, which each worker decrements as it exits. The result row also
 * records the connection pool size and server address. resolveArgs must run first because init
 * reads thread_size, address and pool_size.
 */
package com.cyvolio.iface.proxy.xmemcached.test;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.MemcachedClientBuilder;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

public class XmemcachedTestMain {
	private static MemcachedClient memcachedClient;
	private static String command;
	private static int thread_size = 1;
	private static int pool_size = 1;
	private static long sleep_time = 60;
	private static long startTime = 0;
	private static long endTime = 0;
	private static boolean run = true;
	private static AtomicInteger running_thread;
	private static AtomicLong counter = new AtomicLong(0);
	private static AtomicLong fail = new AtomicLong(0);
	private static String address;
	private static long min;
	private static long max;
	private static String resultFile;
	public static void main(String[] args) {
		// Eight positional arguments: threads, pool size, run time in seconds, server address,
		// "set" or "get", key minimum, key spread, result file.
		resolveArgs(args);
		init();
		startTime = System.currentTimeMillis();
		for(int i=0;i<thread_size;i++){
			if(command.equals("set")){
				new Thread(new SetTask()).start();
			}else if(command.equals("get")){
				new Thread(new GetTask()).start();
			}else{
				throw new RuntimeException("command error.");
			}
		}
		
		try {
			// Run time is in seconds, so 60 gives a 60000 ms measuring window before the stop flag
			// is cleared.
			Thread.sleep(sleep_time*1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		// Workers leave their loops after their current call; the 100 ms poll waits until
		// running_thread reaches zero, so the client is shut down only after the last request
		// returns.
		run = false;
		while(running_thread.get()>0){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		destroy();
		System.out.println("total:"+(endTime - startTime)+"ms,"+(endTime - startTime)/1000.0+"s");
		System.out.println("counter:"+counter.get());
		// E.g. 90000 successful calls over 45000 ms give a tps of 2000.0; failed calls are counted
		// separately and are not included.
		System.out.println("tps:"+counter.get()/((endTime - startTime)/1000.0));
		System.out.println("fail:"+fail.get());
		
		
		
		BufferedWriter writer = null;

		try {
			writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(resultFile, true)));
			writer.append("Xmemcached").append("\t");
			writer.append(command).append("\t");
			writer.append(thread_size+"").append("\t");
			writer.append(pool_size+"").append("\t");
			writer.append(sleep_time+"").append("\t");
			writer.append(address+"").append("\t");
			writer.append(min+"").append("\t");
			writer.append(max+"").append("\t");
			writer.append(counter.get() + "").append("\t");
			writer.append((endTime - startTime) + "ms").append("\t");
			writer.append(counter.get() / ((endTime - startTime) / 1000.0) + "").append("\t");
			writer.append("\n");
			writer.append("\n");
			writer.flush();
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(writer!=null){
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	
		
	}
	
	static void resolveArgs(String[] args){
		thread_size = Integer.parseInt(args[0].trim());
		pool_size = Integer.parseInt(args[1].trim());
		sleep_time = Integer.parseInt(args[2].trim());
		address = args[3].trim();
		command = args[4].trim();
		min = Long.parseLong(args[5].trim());
		max = Long.parseLong(args[6].trim());
		resultFile = args[7].trim();
	}
	
	static void init() {
		running_thread = new AtomicInteger(thread_size);
		// AddrUtil.getAddresses parses the host:port list from the command line; the pool size
		// sets how many connections the client opens per server.
		MemcachedClientBuilder builder = new XMemcachedClientBuilder(AddrUtil.getAddresses(address));
		builder.setConnectionPoolSize(pool_size);
		
		try {
			memcachedClient = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void destroy() {
		try {
			if (memcachedClient != null) {
				memcachedClient.shutdown();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	static class SetTask implements Runnable {
		@Override
		public void run() {
			while(run){
				try{
					// Keys span [min, min+max) because Math.random() is below 1; with min 0 and
					// max 1000000, keys run from 0 to 999999. Each is stored with no expiry and a
					// value equal to the key text.
					long key = (long)(min+Math.random()*max);
					memcachedClient.set(key+"", 0,key+"");
					counter.incrementAndGet();
				}catch (Exception e) {
					e.printStackTrace();
					fail.incrementAndGet();
				}
			}
			// Each worker overwrites endTime when it exits, so the value used is the latest write.
			endTime = System.currentTimeMillis();
			running_thread.decrementAndGet();
		}
	}
	
	static class GetTask implements Runnable {
		@Override
		public void run() {
			while(run){
				try{
					// Get keys use a fixed range from 100000 to just under 100100000, whatever min
					// and max were given.
					long key = (long)(100000+(Math.random()*100000000));
					memcachedClient.get(key+"");
					counter.incrementAndGet();
				}catch (Exception e) {
					e.printStackTrace();
					fail.incrementAndGet();
				}
			}
			endTime = System.currentTimeMillis();
			running_thread.decrementAndGet();
		}
	}
}
