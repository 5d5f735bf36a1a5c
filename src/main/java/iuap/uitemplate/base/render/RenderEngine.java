/*
 * Renders FreeMarker templates into strings. The template can be given as a Template object, as a
 * file read as UTF-8, or as a name looked up through a configuration. Every name-based overload
 * resolves the Template and hands it to the Template-based render, which processes it into a
 * StringWriter. Failures are logged and rethrown as BusinessException. When cache clearing is
 * requested by name, it happens before the lookup, so getTemplate reloads from the loader.
 */
package iuap.uitemplate.base.render;

import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.SimpleHash;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import iuap.uitemplate.base.context.Platform;
import iuap.uitemplate.base.ex.BusinessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class RenderEngine {
	@Autowired
	TemplateFreeMarkerConfigurer cfg; 

	public String render(Template template, SimpleHash root,
			boolean clearCache) throws BusinessException {
		try {
			// The template is already resolved here, so clearing the cache only affects later
			// lookups through the shared configuration.
			if (clearCache) {
				cfg.getConfiguration().clearTemplateCache();
			}
			Writer out = new StringWriter();
			template.process(root, out);
			return out.toString();
		} catch (TemplateException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			// Template errors carry the template name and FreeMarker's instruction stack, so the
			// failing directive can be located.
			throw new BusinessException(template.getName()
					+ e.getMessage() + e.getFTLInstructionStack(),
					e);
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(e.getMessage(),
					e);
		}
	}
	
	/**
	 * Returns the loader's last-modified stamp for a template name, or 0 when the loader does not
	 * find the template or an IOException occurs.
	 */
	public long getTplLastModify(String templateName){
		TemplateLoader loader=cfg.getConfiguration().getTemplateLoader();
		try {
			Object source = loader.findTemplateSource(templateName);
			if (source == null) {
				return 0;
			}
			try {
				return loader.getLastModified(source);
			} finally {
				loader.closeTemplateSource(source);
			}
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
		}
		return 0;
	}

	public String render(File templateFile, SimpleHash root)
			throws BusinessException {
		return render(templateFile, root, false);
	}

	public String render(File templateFile, SimpleHash root,
			boolean clearCache) throws BusinessException {
		InputStream in = null;
		try {

			in = new FileInputStream(templateFile);
			Reader reader = new InputStreamReader(in, "UTF-8");
			if (clearCache) {
				cfg.getConfiguration().clearTemplateCache();
			}
			// The template is built straight from the reader rather than through getTemplate, so
			// it is neither taken from nor stored in the configuration's cache. The file name
			// serves as the template name in error messages.
			Template template = new Template(templateFile.getName(), reader,
					cfg.getConfiguration());

			Writer out = new StringWriter();
			template.process(root, out);
			return out.toString();
		} catch (TemplateException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(templateFile.getName()
					+ e.getMessage() + e.getFTLInstructionStack(),
					 e);
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(e.getMessage(),
					e);
		} finally {
			// Closes the file stream on every path, including when opening or parsing fails.
			IOUtils.closeQuietly(in);
		}
	}
	
	public String render(String templateName, SimpleHash root, Configuration cfg)
			throws BusinessException{
		try {
			// Uses the caller's configuration instead of the injected one, and never clears a
			// cache.
			final Template t=cfg.getTemplate(templateName);
			return this.render(t, root, false);
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(e.getMessage(),
					e);
		}
	}
	
	public String render(String templateName, SimpleHash root,boolean clearCache)
			throws BusinessException{
		try {
			if (clearCache) {
				cfg.getConfiguration().clearTemplateCache();
			}
			final Template t=cfg.getConfiguration().getTemplate(templateName);
			return this.render(t, root,false);
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(e.getMessage(),
					e);
		}
	}
	
	public String render(String templateName, SimpleHash root)
			throws BusinessException {
		try {
			final Template t=cfg.getConfiguration().getTemplate(templateName);
			return this.render(t, root,false);
		} catch (IOException e) {
            Platform.getUITemplatLogger().error(e.getMessage(),e);
			throw new BusinessException(e.getMessage(),
					e);
		}
	}

}
