package com.nornevel.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Determine wich object with that interface create.
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Bean {
	/**
	 * Defaults to SINGLETON when the annotation omits scope.
	 */
	BeanScope scope() default BeanScope.SINGLETON;

}
