/*
 * Checks what TemplateInspectorFilter puts on the thread for a request and what it clears
 * afterwards. Each case runs its assertions inside the chain, so they see the state while the
 * request is in progress. doFilter also requires that the chain was actually called.
 */
package iuap.uitemplate.base.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.servlet.FilterChain;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class TemplateInspectorFilterTest {

	private final TemplateInspectorFilter filter = new TemplateInspectorFilter();
	private final AtomicBoolean passed = new AtomicBoolean();

	@BeforeEach
	public void resetThread() {
		// The thread state lives in a per-thread singleton, so it is reset to stop one test's
		// values reaching the next.
		InvocationInfoProxy.getInstance().reset();
	}

	/**
	 * The assertions in chain run only if the filter calls the chain. The passed flag, set after
	 * them, makes a filter that stops the request fail the test.
	 */
	private void doFilter(MockHttpServletRequest request, FilterChain chain) throws Exception {
		filter.doFilter(request, new MockHttpServletResponse(), (req, res) -> {
			chain.doFilter(req, res);
			passed.set(true);
		});
		assertTrue(passed.get());
	}

	@Test
	public void putsUserTenantAndCookiesOnTheThread() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/uitemplate/form");
		request.setParameter("uid", "u1");
		request.setCookies(new Cookie("tenantid", "t1"), new Cookie("token", "tk"), new Cookie("u_locale", "zh_CN"),
				new Cookie("userId", "u1"));
		// "u1" is both the uid parameter and the userId cookie, so this does not tell which one
		// the filter reads.
		doFilter(request, (req, res) -> {
			assertEquals("u1", InvocationInfoProxy.getInstance().getUserId());
			assertEquals("t1", InvocationInfoProxy.getInstance().getTenantId());
			// The tenant must also be copied to the framework-level InvocationInfoProxy.
			assertEquals("t1", com.yonyou.iuap.context.InvocationInfoProxy.getTenantid());
		});
		// After the chain returns, the filter has removed the invocation info from the thread.
		assertNull(InvocationInfoProxy.getInstance().getInvocationInfo());
	}

	@Test
	public void staticPathGetsNoInvocationInfoButCookies() throws Exception {
		// A .js path counts as a static resource: no invocation info is built, but the tenant
		// cookie is still read.
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/js/a.js");
		request.setCookies(new Cookie("tenantid", "t2"));
		doFilter(request, (req, res) -> {
			assertNull(InvocationInfoProxy.getInstance().getInvocationInfo());
			assertEquals("t2", InvocationInfoProxy.getInstance().getTenantId());
		});
	}

	@Test
	public void requestWithoutCookiesPasses() throws Exception {
		// With no cookies at all the tenant stays null and the request still reaches the chain.
		doFilter(new MockHttpServletRequest("GET", "/uitemplate/form"), (req, res) -> {
			assertNull(InvocationInfoProxy.getInstance().getTenantId());
		});
	}
}
