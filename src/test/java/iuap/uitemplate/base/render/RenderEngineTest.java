/*
 * Checks RenderEngine, taken from the shared webapp: rendering a named template, rendering a file,
 * honouring the clear-cache flag, and wrapping render failures in BusinessException.
 */
package iuap.uitemplate.base.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import freemarker.template.SimpleHash;

import iuap.uitemplate.base.ex.BusinessException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.tordalio.TestWebApp;

public class RenderEngineTest {

	private static RenderEngine engine;
	/**
	 * A fresh, empty model for each test, since JUnit makes a new instance per method.
	 */
	private final SimpleHash root = new SimpleHash();

	@BeforeAll
	public static void start() throws Exception {
		engine = TestWebApp.context().getBean(RenderEngine.class);
	}

	@Test
	public void rendersNamedTemplateWithLoadedFunction() throws Exception {
		root.put("name", "uitemplate");
		assertEquals("Hello uitemplate X", engine.render("hello.ftl", root));
	}

	@Test
	public void rendersFileAndHonoursClearCache() throws Exception {
		// Resolves the test classpath templates folder to a real directory, so the template can be
		// rewritten on disk between renders.
		File dir = new File(getClass().getResource("/templates").toURI());
		File file = new File(dir, "changing.ftl");
		Files.write(file.toPath(), "A".getBytes(StandardCharsets.UTF_8));
		assertEquals("A", engine.render("changing.ftl", root));
		Files.write(file.toPath(), "B".getBytes(StandardCharsets.UTF_8));
		// With false, the cached "A" is still rendered even though the file now holds "B". With
		// true, the change is picked up.
		assertEquals("A", engine.render("changing.ftl", root, false));
		assertEquals("B", engine.render("changing.ftl", root, true));
		// Rendering by File gives the current content of the file.
		assertEquals("B", engine.render(file, root));
	}

	@Test
	public void failingTemplateEndsInBusinessException() {
		// Here the model has no "name", unlike the first test, and the failure surfaces as a
		// BusinessException whose message starts with the template name.
		BusinessException e = assertThrows(BusinessException.class, () -> engine.render("hello.ftl", root));
		assertTrue(e.getMessage().startsWith("hello.ftl"));
	}
}
