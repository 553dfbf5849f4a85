/*
 * Runtime-visible annotation for methods or parameters whose methods() holds a text label, empty
 * by default; MedicalRecallController.updateState carries one.
 */
package com.jalvitro.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 自定义注解：可作用在方法或参数级别,定义成一个默认值为操作类型的注解
 *
 */
@Target({ElementType.PARAMETER, ElementType.METHOD}) //作用在方法或参数级别
@Retention(RetentionPolicy.RUNTIME)
@Documented //生成的文档中会包含自定义注解
public @interface OptionalLog {
	
	String methods() default "";

}
