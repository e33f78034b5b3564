/*
 * Load driver for the cache proxy. Fifty PutThread workers are started; each loops forever,
 * writing times=10000 keys per round and pausing 1 ms between rounds. Every ten seconds the main
 * thread sums the workers' success counters and prints cumulative throughput.
 */
package com.cyvolio.iface.test.memcache;

import com.cyvolio.iface.proxy.memcache.MemcacheProxy;

public class PressTest {

	static MemcacheProxy memcacheProxy = MemcacheProxy.getInstance();
	static int times = 10000;
	static int threads = 50;

	public static void main(String[] args) {
		GetThread[] getThreads = new GetThread[threads];
		for (int t = 0; t < threads; t++) {
			getThreads[t] = new GetThread();
		}
		PutThread[] putThreads = new PutThread[threads];
		for (int t = 0; t < threads; t++) {
			putThreads[t] = new PutThread();
			putThreads[t].start();
		}
		long starttime = System.currentTimeMillis();
		while (true) {
			try {
				Thread.sleep(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			int total = 0;
			for (int t = 0; t < threads; t++) {
				total += putThreads[t].getSucc();
			}
			long endtime = System.currentTimeMillis();
			long time = endtime - starttime;
			// Throughput is cumulative from the start. For example, 2,000,000 successful puts
			// after 20,000 ms gives 2,000,000*1000/20000 = 100,000 tps. The 1000L keeps the
			// product in long arithmetic, so it does not overflow int.
			System.out.println("succ:" + total + " time:" + time + " tps:"
					+ total * 1000L / time);
		}
			}

	static class GetThread extends Thread {
		private int succ = 0;

		public void run() {
			while (true) {
				try {
					for (int i = 0; i < times; i++) {
						// i/10 is integer division, so each key from "30" to "3999" is read ten
						// times in a row during a round.
						memcacheProxy.get("3" + i / 10);
						succ++;
					}
					Thread.sleep(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public int getSucc() {
			return succ;
		}
	}

	static class PutThread extends Thread {
		private int succ = 0;

		public void run() {
			while (true) {
				try {
					for (int i = 0; i < times; i++) {
						// i=0 writes key "30" and i=9999 writes key "39999"; each value is i
						// written as a string.
						memcacheProxy.put("3" + i, i + "");
						succ++;
					}
					Thread.sleep(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		public int getSucc() {
			return succ;
		}
	}

}
