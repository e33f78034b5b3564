package com.cyvolio.iface.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflects over a bean's declared non-static fields, superclass first.
 */
public class BeanParseUtil {

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		if (clazz == null || clazz == Object.class) {
			return list;
		}
		list.addAll(fields(clazz.getSuperclass()));
		for (Field f : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * Field name to String value; null fields are left out.
	 */
	public static Map<String, String> toMap(Object bean) throws Exception {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (Field f : fields(bean.getClass())) {
			Object value = f.get(bean);
			if (value != null) {
				map.put(f.getName(), String.valueOf(value));
			}
		}
		return map;
	}

	/**
	 * Sets each field named by a key, converted to the field's type; unknown keys, a null map and
	 * values that do not convert are passed over.
	 */
	public static void toBeanFromMap(Map<String, String> map, Object bean) {
		if (map == null || bean == null) {
			return;
		}
		for (Field f : fields(bean.getClass())) {
			if (!map.containsKey(f.getName())) {
				continue;
			}
			try {
				Object value = convert(map.get(f.getName()), f.getType());
				if (value != null || !f.getType().isPrimitive()) {
					f.set(bean, value);
				}
			} catch (Exception e) {
				// leave the field unchanged
			}
		}
	}

	private static Object convert(String s, Class<?> type) {
		if (type == String.class) {
			return s;
		}
		if (s == null || s.trim().length() == 0) {
			return null;
		}
		s = s.trim();
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(s);
		} else if (type == long.class || type == Long.class) {
			return Long.valueOf(s);
		} else if (type == short.class || type == Short.class) {
			return Short.valueOf(s);
		} else if (type == byte.class || type == Byte.class) {
			return Byte.valueOf(s);
		} else if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(s);
		} else if (type == float.class || type == Float.class) {
			return Float.valueOf(s);
		} else if (type == double.class || type == Double.class) {
			return Double.valueOf(s);
		}
		return null;
	}

	/**
	 * name&lt;kv&gt;value pairs joined by sep.
	 */
	public static String toString(Object bean, char kv, char sep) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Field f : fields(bean.getClass())) {
				if (sb.length() > 0) {
					sb.append(sep);
				}
				sb.append(f.getName()).append(kv).append(f.get(bean));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
