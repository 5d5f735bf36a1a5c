// Stand-in for the iuap framework's MyBatisRepository (no registry serves it): the marker by which
// the mapper scanner in applicationContext.xml finds the MyBatis mappers.
package com.yonyou.iuap.persistence.mybatis.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MyBatisRepository {
}
