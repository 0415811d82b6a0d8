/*
 * Turns the instance fields of a UrlHolder into a URL query string by reflection, working up
 * through each superclass. It also keeps a base URL on a lazily created singleton. appendFields
 * decides which fields count, and toParamValue turns each value into text. prefixedParam then
 * encodes it behind "?" for the first parameter and "&" after.
 */
package r.lib.network;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

public class RequestParamEncoder {

	protected static RequestParamEncoder instance;

	/**
	 * Key and value are URL-encoded, and a null value is appended as "null".
	 */
	private static CharSequence prefixedParam(String key, Object value, String prefix) {
		StringBuilder sb = new StringBuilder(prefix);
		try {
			sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this is rethrown unchecked.
			throw new IllegalStateException(e);
		}
		return sb;
	}

	/**
	 * For primitive types, null maps to their default text. Wrappers and other classes fall
	 * through to toString. So a null Integer field yields null, which prefixedParam writes as
	 * key=null, while a null String yields "".
	 */
	protected static String toParamValue(Object obj, Class clazz) {
		if (char.class.isAssignableFrom(clazz)) {
			return obj == null ? "" : Character.toString((Character) obj);
		}
		if (int.class.isAssignableFrom(clazz)) {
			return obj == null ? "0" : Integer.toString((Integer) obj);
		}
		if (boolean.class.isAssignableFrom(clazz)) {
			return obj == null ? "false" : Boolean.toString((Boolean) obj);
		}
		if (String.class.isAssignableFrom(clazz)) {
			return obj == null ? "" : obj.toString();
		}
		if (long.class.isAssignableFrom(clazz)) {
			return obj == null ? "0" : Long.toString((Long) obj);
		}
		if (double.class.isAssignableFrom(clazz)) {
			return obj == null ? "0.0" : Double.toString((Double) obj);
		}
		if (float.class.isAssignableFrom(clazz)) {
			return obj == null ? "0.0" : Float.toString((Float) obj);
		}
		if (short.class.isAssignableFrom(clazz)) {
			return obj == null ? "0" : Short.toString((Short) obj);
		}
		return obj == null ? null : obj.toString();
	}

	/**
	 * isFirst is carried across the superclass loop. If a subclass field is appended first,
	 * superclass fields get "&"; if the subclass adds none, the first superclass field gets "?".
	 * Example: int page = 2 and String q = "a b" give ?page=2&q=a+b, in getDeclaredFields order,
	 * which is not specified.
	 */
	private static void appendFields(UrlHolder obj, Class clazz, StringBuilder sb, boolean isFirst) {
		do {
			try {
				for (Field f : clazz.getDeclaredFields()) {
					if (f.getName().startsWith("this$"))
						continue; // for inner class
					if (Modifier.isStatic(f.getModifiers()))
						continue; // static fields are no query parameters
					f.setAccessible(true);

					Annotation[] annotations = f.getAnnotations();
					boolean oc = annotations.length == 0 ? false : f.getAnnotation(
							RequestHeader.class) != null;
					// A transient modifier is honoured only on fields with no annotations.
					boolean tr = annotations.length == 0 ? Modifier.isTransient(f.getModifiers()) : false;
					RequestParam rp = annotations.length == 0 ? null : f.getAnnotation(RequestParam.class);
					NotRequestParam nrp = annotations.length == 0 ? null : f.getAnnotation(NotRequestParam.class);
					RequestBody rb = annotations.length == 0 ? null : f.getAnnotation(RequestBody.class);

					if (oc || tr || nrp != null || rb != null)
						continue; // headers, bodies and excluded fields are no query parameters

					String key = rp != null ? rp.key() : null;
					// An absent RequestParam or an empty key falls back to the field name.
					key = TextUtils.isEmpty(key) ? f.getName() : key;

					if (!isFirst)
						sb.append(prefixedParam(key, toParamValue(f.get(obj), f.getType()), "&"));
					else {
						sb.append(prefixedParam(key, toParamValue(f.get(obj), f.getType()), "?"));
						isFirst = false;
					}
				}
			} catch (IllegalAccessException e) {
				// fields of the superclasses are appended with "&"
				isFirst = false;
				e.printStackTrace();
			}
			clazz = clazz.getSuperclass();
		} while (clazz != null);
	}

	/**
	 * True for null, "", "null" and "NULL"; other casings such as "Null" return false.
	 */
	public static boolean isEmptyOrNull(String str) {
		return TextUtils.isEmpty(str) || "null".equals(str) || "NULL".equals(str);
	}

	public static CharSequence buildQuery(UrlHolder http) {
		StringBuilder sb = new StringBuilder();
		if (http != null) {
			appendFields(http, http.getClass(), sb, true);
		}
		return sb;
	}

	protected String baseUrl;

	public static RequestParamEncoder getInstance() {
		if (instance == null)
			instance = new RequestParamEncoder();
		return instance;
	}

	protected RequestParamEncoder() {
	}

	/**
	 * Joins without a separator, so baseUrl or path must supply the slash. setBaseUrl must have
	 * been called first, as a null base makes the StringBuilder constructor throw.
	 */
	public String prefixBaseUrl(CharSequence path) {
		return new StringBuilder(baseUrl).append(path).toString();
	}

	public final void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public final String getBaseUrl() {
		return baseUrl;
	}
}
