// Stand-in for the iuap framework's InvocationInfoProxy (no registry serves it): the per-thread
// invocation values, with only the members this project calls.
package com.yonyou.iuap.context;

import java.util.HashMap;
import java.util.Map;

public class InvocationInfoProxy {

	private static final ThreadLocal<Map<String, String>> VALUES = ThreadLocal.withInitial(HashMap::new);

	public static void setTheme(String theme) {
		setParameter("theme", theme);
	}

	public static void setLocale(String locale) {
		setParameter("locale", locale);
	}

	public static void setUserid(String userid) {
		setParameter("userid", userid);
	}

	public static void setLogints(String logints) {
		setParameter("logints", logints);
	}

	public static void setTenantid(String tenantid) {
		setParameter("tenantid", tenantid);
	}

	public static String getTenantid() {
		return VALUES.get().get("tenantid");
	}

	public static void setToken(String token) {
		setParameter("token", token);
	}

	public static void setCallid(String callid) {
		setParameter("callid", callid);
	}

	public static void setSysid(String sysid) {
		setParameter("sysid", sysid);
	}

	public static void setParameter(String key, String value) {
		VALUES.get().put(key, value);
	}
}
