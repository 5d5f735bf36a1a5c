// Stand-in for the iuap framework's SaasCacheManager (no registry serves it): the per-tenant
// hashes it keeps in Redis are kept here in memory, with only the members this project calls.
package com.yonyou.iuap.cache;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SaasCacheManager {

	private final Map<String, Map<String, Object>> hashes = new HashMap<String, Map<String, Object>>();

	public synchronized Object hget(String tenantId, String key, String field) {
		Map<String, Object> hash = hashes.get(tenantId + ":" + key);
		return hash == null ? null : hash.get(field);
	}

	public synchronized void hset(String tenantId, String key, String field, Serializable value) {
		hashes.computeIfAbsent(tenantId + ":" + key, k -> new HashMap<String, Object>()).put(field, value);
	}
}
