/*
 * Smoke test of the started webapp. It checks that startup has set Platform's query strategy and
 * home folders, that the service and render beans exist, and that the server answers a real HTTP
 * request.
 */
package org.tordalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import iuap.uitemplate.base.bo.service.impl.BOQueryServiceImpl;
import iuap.uitemplate.base.bo.service.impl.BOServiceImpl;
import iuap.uitemplate.base.context.Platform;
import iuap.uitemplate.base.render.RenderEngine;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.Test;
import org.springframework.web.context.WebApplicationContext;

public class AppTest {

	@Test
	public void startsWebappWithListenersServicesAndFilter() throws Exception {
		WebApplicationContext ctx = TestWebApp.context();
		assertEquals("1", Platform.getTemplateQueryStrategy());
		// The base home only has to start with the absolute webapp path, while the template home
		// must match exactly.
		assertTrue(Platform.getBaseHome().startsWith(new File("src/main/webapp").getAbsolutePath()));
		assertEquals(new File("src/main/uitemplate_web").getAbsolutePath(), Platform.getTemplateBaseHome());
		assertNotNull(ctx.getBean(BOServiceImpl.class));
		assertNotNull(ctx.getBean(BOQueryServiceImpl.class));
		assertNotNull(ctx.getBean(RenderEngine.class));

		// The server was started on port 0, so the port actually bound is read back from the first
		// connector.
		int port = ((ServerConnector) TestWebApp.server().getConnectors()[0]).getLocalPort();
		HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + port + "/x?uid=u1").openConnection();
		conn.setRequestProperty("Cookie", "tenantid=t1");
		// An unmapped path with a uid parameter and a tenant cookie is expected to get a plain 404
		// rather than a server error.
		assertEquals(404, conn.getResponseCode());
	}
}
