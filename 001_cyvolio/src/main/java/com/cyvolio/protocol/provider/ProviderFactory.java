/*
 * Keeps one shared, thread-safe map from protocol byte to its DataParseProvider. getProvider and
 * removeProvider return null for a byte that has no provider rather than throwing.
 */
package com.cyvolio.protocol.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Providers by protocol type; adding at a taken index replaces the old provider.
 */
public class ProviderFactory {

	private static final Map<Byte, DataParseProvider> PROVIDERS = new ConcurrentHashMap<Byte, DataParseProvider>();

	public static void addProvider(byte index, DataParseProvider provider) {
		PROVIDERS.put(index, provider);
	}

	public static boolean containsProvider(byte index) {
		return PROVIDERS.containsKey(index);
	}

	public static DataParseProvider getProvider(byte index) {
		return PROVIDERS.get(index);
	}

	public static DataParseProvider removeProvider(byte index) {
		return PROVIDERS.remove(index);
	}
}
