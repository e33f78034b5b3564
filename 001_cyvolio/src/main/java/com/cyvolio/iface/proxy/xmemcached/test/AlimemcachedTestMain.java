/*
 * Load-tests a cache through MemcacheProxy: main parses the arguments, starts worker threads that
 * all run either puts or gets until a shared stop flag is cleared, then prints and appends
 * throughput figures. The static fields are the shared state: workers poll run, bump counter on
 * each completed call and fail on each exception, and decrement running_thread as they exit.
 * resolveArgs must run before init, because init sizes running_thread from thread_size.
 */
package com.cyvolio.iface.proxy.xmemcached.test;

import com.cyvolio.iface.proxy.memcache.MemcacheProxy;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AlimemcachedTestMain {
	private static MemcacheProxy memcacheProxy;
	private static int thread_size = 1;
	private static long sleep_time = 60;
	private static long startTime = 0;
	private static long endTime = 0;
	private static boolean run = true;
	private static AtomicInteger running_thread;
	private static AtomicLong counter = new AtomicLong(0);
	private static AtomicLong fail = new AtomicLong(0);
	private static String command;
	private static long min;
	private static long max;
	private static String resultFile;
	public static void main(String[] args) {
		// Six positional arguments: thread count, run time in seconds, "set" or "get", key
		// minimum, key spread, and result file path.
		resolveArgs(args);
		init();
		startTime = System.currentTimeMillis();
		for(int i=0;i<thread_size;i++){
			if(command.equals("set")){
				new Thread(new SetTask()).start();
			}else if(command.equals("get")){
				new Thread(new GetTask()).start();
			}else{
				// Thrown on the first pass before any worker starts, since every thread runs the
				// same command.
				throw new RuntimeException("command error.");
			}
		}
		
		try {
			Thread.sleep(sleep_time*1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		// Workers see the cleared flag after their current call; main then polls every 100 ms
		// until all have decremented running_thread, so destroy runs only after the last request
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
		// Operations per second from wall time, e.g. 120000 calls over 60000 ms gives 2000.0.
		System.out.println("tps:"+counter.get()/((endTime - startTime)/1000.0));
		System.out.println("fail:"+fail.get());
		
		
		BufferedWriter writer = null;

		try {
			// Opened in append mode, so each run adds one tab-separated row, then a blank line,
			// after earlier results.
			writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(resultFile, true)));
			writer.append("Alimemcached").append("\t");
			writer.append(command).append("\t");
			writer.append(thread_size+"").append("\t");
			writer.append(sleep_time+"").append("\t");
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
		sleep_time = Integer.parseInt(args[1].trim());
		command = args[2].trim();
		min = Long.parseLong(args[3].trim());
		max = Long.parseLong(args[4].trim());
		resultFile = args[5].trim();
	}
	
	static void init(){
		running_thread = new AtomicInteger(thread_size);
		memcacheProxy = MemcacheProxy.getInstance();
	}
	static void destroy(){
		memcacheProxy.destroy();
	}
	static class SetTask implements Runnable {
		@Override
		public void run() {
			while(run){
				try{
					// Math.random() is in [0,1), so keys fall in [min, min+max); e.g. min 1000 and
					// max 500 give 1000 to 1499. Key and value are the same number as text.
					long key = (long)(min+Math.random()*max);
					memcacheProxy.put(key+"", key+"",0);
					counter.incrementAndGet();
				}catch (Exception e) {
					e.printStackTrace();
					fail.incrementAndGet();
				}
			}
			// Every worker writes endTime on leaving its loop; the last write wins and closes the
			// timed span.
			endTime = System.currentTimeMillis();
			running_thread.decrementAndGet();
		}
	}
	
	static class GetTask implements Runnable {
		@Override
		public void run() {
			while(run){
				try{
					// Get keys come from a fixed range, 100000 up to just under 100100000,
					// whatever min and max were given.
					long key = (long)(100000+(Math.random()*100000000));
					memcacheProxy.get(key+"");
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
