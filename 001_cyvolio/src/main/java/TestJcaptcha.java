/*
 * Runs a fixed-length load test: thread_size worker threads each loop a blocking GET against the
 * URL in the jcaptcha.url system property, or a built-in default, and bump a shared atomic counter
 * for each call that returns. The main thread sleeps for sleep_time seconds, clears the shared run
 * flag, then polls until the live-thread count reaches zero before printing elapsed time, request
 * count and requests per second.
 */
import com.cyvolio.iface.util.HttpUtilBeta;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class TestJcaptcha {

	private static long sleep_time = 60L;
	private static int thread_size = 30;
	
	private static long startTime = 0;
	private static long endTime = 0;
	
	private static boolean run = true;
	
	private static AtomicInteger running_thread = new AtomicInteger(thread_size);
	private static AtomicLong counter = new AtomicLong(0);

	public static void main(String[] args) {

		TestJcaptcha.startTime = System.currentTimeMillis();

		for (int i = 0; i < thread_size; i++) {
			new Thread(new Task()).start();
		}

		try {
			Thread.sleep(sleep_time * 1000L);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		run = false;
		while (TestJcaptcha.running_thread.get() > 0) {
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		System.out.println("total:" + (endTime - startTime)
				+ "ms," + (endTime - startTime) / 1000.0 + "s");
		System.out.println("counter:" + counter.get());
		// With 60000 ms elapsed and 30000 counted requests this prints 500.0; calls that threw
		// IOException are not counted.
		System.out.println("tps:" + ((double)counter.get() / ((endTime - startTime) / 1000.0)));

	}

	static class Task implements Runnable {
		public void run() {
			while(run){
				try {
					HttpUtilBeta.requestByGet(
							System.getProperty("jcaptcha.url", "http://203.0.113.10:18080/CaptchaDemo/EchoServlet"),
							null, 20000);
					counter.incrementAndGet();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Each worker overwrites endTime when it leaves its loop, so the printed span ends at
			// whichever worker wrote last.
			endTime = System.currentTimeMillis();
			running_thread.decrementAndGet();
		}
	}

}
