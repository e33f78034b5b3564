package com.cyvolio.iface.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	
	/**
	 * Default pattern for the overloads without a format argument, e.g. "2010-10-05 13:14:19".
	 */
	public static final String defaultFormat = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between
	 * threads.
	 */
	public static Date toDate(String time,String format){
		SimpleDateFormat simpleDateF = new SimpleDateFormat(format);
		Date date = null;
		try {
			date = simpleDateF.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Date toDate(String time){
		return toDate(time, defaultFormat);
	}
	
	/**
	 * The output uses the JVM default time zone, as does parsing in toDate.
	 */
	public static String toString(Date date,String format){
		SimpleDateFormat simpleDateF = new SimpleDateFormat(format);
		String time = simpleDateF.format(date);
		return time;
	}
	
	public static String toString(Date date){
		return toString(date, defaultFormat);
	}
	
	public static String getCurrentString(String format){
		Date date = new Date();
		return toString(date, format);
	}
	
	public static String getCurrentString(){
		return getCurrentString(defaultFormat);
	}
	
	/**
	 * Prints a few sample times by turning epoch seconds into milliseconds.
	 */
	public static void main(String[] args) {
		// The long literal 1000L makes the product a long; an int product such as 1286255659*1000
		// would overflow.
		Date date = new Date(1286255659*1000L);
		System.out.println(toString(date));
		
		date = new Date(1288872221*1000L);
		System.out.println(toString(date));
		
		date = new Date(1286246964*1000L);
		System.out.println(toString(date));
		
		date = new Date(1287652296*1000L);
		System.out.println(toString(date));
		
		date = new Date(1284786030*1000L);
		System.out.println(toString(date));
		
		date = new Date(1289102799*1000L);
		System.out.println(toString(date));
		
		// Parses a default-format time and divides milliseconds by 1000 to print epoch seconds.
		System.out.println(toDate("2010-10-05 13:14:19").getTime()/1000L);
		int curr = 1493645200;
		
		System.out.println(curr);
		
		System.out.println(1289983834000L);
		
		System.out.println(toString(new Date(curr)));
	}
}
