/*
 * Spring calls setApplicationContext when it creates this bean and stores the context in a static
 * field, so any code can reach it through getContext.
 */
package iuap.uitemplate.base.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 应用上下文
 */
@Component
public class ContextHolder implements ApplicationContextAware {

	private static ApplicationContext context;

	public static ApplicationContext getContext() {
		// Returns null until Spring has created this bean.
		return context;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		ContextHolder.context = applicationContext;
	}
}
