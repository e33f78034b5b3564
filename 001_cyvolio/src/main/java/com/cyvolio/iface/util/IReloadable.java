/*
 * Single-method contract for types that can reload their configuration on demand.
 */
package com.cyvolio.iface.util;

/**
 * 接口的实现类实现可重新加载配置
 */
public interface IReloadable {
	void reinitConfig();
}
