/*
 * Extends Spring's FreeMarker configurer so that, after the standard setup, it scans the classpath
 * for compiled classes in a fixed package and registers each FreeMarker method or directive found
 * there as a shared template variable. Each variable is named after its class's simple name with
 * the first letter lowercased. Failures are logged and never stop configuration.
 */
package iuap.uitemplate.base.render;

import freemarker.template.Configuration;
import freemarker.template.TemplateDirectiveModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateMethodModelEx;

import iuap.uitemplate.base.context.Platform;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

public class TemplateFreeMarkerConfigurer extends FreeMarkerConfigurer {

	/**
	 * The classpath*: prefix searches every classpath root and jar, and *.class matches only
	 * classes directly in that folder, not subpackages.
	 */
	private static String EXT_PATH = "classpath*:/uap/iweb/render/expansions/*.class";
	private static String EXT_PKG = "uap.iweb.render.expansions.";

	@Override
	protected void postProcessConfiguration(Configuration config)
			throws IOException, TemplateException {
		super.postProcessConfiguration(config);
		// Runs after super so the standard settings are in place before the shared variables are
		// added.
		loadFreeMarkerFunctions(config);
	}

	private static void loadFreeMarkerFunctions(Configuration config) {
		ResourcePatternResolver patternResolver = new PathMatchingResourcePatternResolver();
		Resource[] ress = null;
		try {
			ress = patternResolver.getResources(EXT_PATH);
		} catch (IOException ex) {
            Platform.getUITemplatLogger().error(
                    "get freemarker extesion error " + " :" + ex.getMessage(), ex);
			// A failed scan leaves the configuration usable with no extension variables.
			return;
		}
		for (Resource res : ress) {
			String filename = res.getFilename();
			// Skips nested and anonymous classes, whose file names contain $.
			if (filename.indexOf("$") == -1) {
				// Strips the six-character ".class" suffix, e.g. "FormatDate.class" becomes
				// "uap.iweb.render.expansions.FormatDate".
				String className = EXT_PKG
						+ filename.substring(0, filename.length() - 6);
				try {
					Class<?> clazz = Class.forName(className);
					if (TemplateMethodModelEx.class.isAssignableFrom(clazz)
							|| TemplateDirectiveModel.class
									.isAssignableFrom(clazz)) {
						// E.g. FormatDate is exposed to templates as formatDate.
						String functionName = StringUtils.uncapitalize(clazz
								.getSimpleName());
						// Requires an accessible no-argument constructor; the single instance is
						// shared by all templates.
						config.setSharedVariable(functionName, clazz.newInstance());
					}
				} catch (Exception ex) {
                    Platform.getUITemplatLogger().error(
                            "load freemarker function(" + className + ") error:"
                                    + ex.getMessage(), ex);
				}

			}

		}

	}
}
