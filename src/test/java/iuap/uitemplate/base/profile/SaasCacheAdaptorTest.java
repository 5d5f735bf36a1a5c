/*
 * Checks SaasCacheAdaptor under two cache types: "1" keeps values in memory, and "2" keeps them
 * per tenant through SaasCacheManager. After each test, Platform's static cache type and the
 * thread's invocation info are restored, so later tests start from type "1" with no tenant.
 */
package iuap.uitemplate.base.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import iuap.uitemplate.base.context.InvocationInfo;
import iuap.uitemplate.base.context.InvocationInfoProxy;
import iuap.uitemplate.base.context.Platform;
import iuap.uitemplate.base.context.Tenant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.tordalio.TestWebApp;

public class SaasCacheAdaptorTest {

	@AfterEach
	public void restore() {
		Platform.setCacheType("1");
		InvocationInfoProxy.getInstance().reset();
	}

	/**
	 * Sets the tenant that the per-tenant cache reads from the current thread.
	 */
	private static void tenant(String tenantId) {
		Tenant tenant = new Tenant();
		tenant.setTenantId(tenantId);
		InvocationInfo info = new InvocationInfo();
		info.setTenant(tenant);
		InvocationInfoProxy.getInstance().setInvocationInfo(info);
	}

	@Test
	public void keepsValuesInMemory() {
		SaasCacheAdaptor<String> cache = new SaasCacheAdaptor<String>("tpl");
		cache.put("k", "v");
		assertEquals("v", cache.get("k"));
		assertNull(cache.get("other"));
	}

	@Test
	public void keepsValuesPerTenantThroughSaasCacheManager() throws Exception {
		// Starts the shared webapp before switching to cache type "2".
		TestWebApp.context();
		Platform.setCacheType("2");
		tenant("t1");
		// The value is written by one adaptor and read through another with the same name, so
		// storage is not tied to the instance.
		new SaasCacheAdaptor<String>("tpl").put("k", "v1");
		SaasCacheAdaptor<String> cache = new SaasCacheAdaptor<String>("tpl");
		assertEquals("v1", cache.get("k"));
		tenant("t2");
		// Under tenant t2 the same key and name give nothing.
		assertNull(cache.get("k"));
	}
}
