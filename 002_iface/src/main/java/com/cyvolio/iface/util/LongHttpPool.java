/*
 * Wraps one Apache HttpClient over a pooled, thread-safe connection manager tied to a single host
 * and port. Each instance is fixed at construction to either GET or POST mode, and each request
 * method throws a RuntimeException when called in the other mode. Responses are read as UTF-8 text
 * and released back to the pool. The methods return null when there is no entity or on an I/O
 * error, aborting the request in the error case. close shuts down the shared manager.
 */
package com.cyvolio.iface.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class LongHttpPool {

	/**
	 * The same charset is used both for URL-encoding query values and for decoding response
	 * bodies.
	 */
	private final static String URLEncode = "UTF-8";

	private String encode = URLEncode;

	/**
	 * Pool limits are 200 connections in total and 20 per route by default, raised to 100 for the
	 * configured host:port route.
	 */
	private static int maxTotal = 200;
	private static int defaultMaxPerRoute = 20;
	private static int maxForRoute = 100;

	private HttpClient httpClient;
	private ClientConnectionManager cm;

	private String host;
	private int port;
	private boolean post = false;

	/**
	 * Creates a GET-mode client.
	 */
	public LongHttpPool(String host, int port, int timeout) {
		this(host, port, timeout, false);
	}

	public LongHttpPool(String host, int port, int timeout, boolean post) {
		this.host = host;
		this.port = port;
		this.post = post;
		HttpParams httpParams = new BasicHttpParams();
		// The timeout is in milliseconds and applies both to connecting and to waiting for data.
		HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
		HttpConnectionParams.setSoTimeout(httpParams, timeout);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only plain "http" is registered, with the configured port as the scheme default, so URLs
		// without an explicit port go to that port.
		schemeRegistry.register(new Scheme("http",this.port, PlainSocketFactory.getSocketFactory()));
		cm = new ThreadSafeClientConnManager(schemeRegistry);
		((ThreadSafeClientConnManager) cm).setMaxTotal(maxTotal);
		((ThreadSafeClientConnManager) cm).setDefaultMaxPerRoute(defaultMaxPerRoute);
		((ThreadSafeClientConnManager) cm).setMaxForRoute(new HttpRoute(new HttpHost(this.host, this.port)), maxForRoute);
		httpClient = new DefaultHttpClient(cm, httpParams);
	}

	public String requestByGet(String url, Map<String, String> params) {
		if(post){
			throw new RuntimeException("request error");
		}
		url += composeParam(params);
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();
			// A response without a body returns null, the same value returned on failure.
			if (entity == null) {
				return null;
			}
			String result = EntityUtils.toString(entity, encode);
			// Consuming the entity makes sure its content is fully read, so the connection can
			// return to the pool.
			EntityUtils.consume(entity);
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			// Aborting releases the connection after a failed exchange; the caller then gets null.
			httpGet.abort();
		}
		return null;
	}

	/**
	 * The bytes are sent as a raw entity with no content type set here.
	 */
	public String requestByPost(String url, byte[] request) {
		if(!post){
			throw new RuntimeException("request error");
		}
		if(request==null){
			throw new RuntimeException("request is null");
		}
		HttpPost httpPost = new HttpPost(url);
		ByteArrayEntity byteArrayEntity = new ByteArrayEntity(request);
		httpPost.setEntity(byteArrayEntity);
		try {
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			if (entity == null) {
				return null;
			}
			String result = EntityUtils.toString(entity, encode);
			EntityUtils.consume(entity);
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			httpPost.abort();
		}
		return null;
	}

	public void close() {
		cm.shutdown();
	}

	/**
	 * Only values are URL-encoded; keys are appended as given.
	 */
	private static String composeParam(Map<String, String> param) {
		StringBuilder sb = new StringBuilder();
		if (param != null && param.size() > 0) {
			Set<Entry<String, String>> set = param.entrySet();
			sb.append("?");
			for (Entry<String, String> entity : set) {
				sb.append(entity.getKey()).append("=");
				try {
					sb.append(URLEncoder.encode(entity.getValue(), URLEncode));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				sb.append("&");
			}
			// Drops the trailing '&'; a null or empty map yields "", leaving the url unchanged.
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}
}
