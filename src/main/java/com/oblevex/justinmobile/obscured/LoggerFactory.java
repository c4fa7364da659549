/*
 * Hands out loggers by class name; createLogger ignores the name and returns a new NullLogger on
 * each call.
 */
package com.oblevex.justinmobile.obscured;

public class LoggerFactory {

    public static Logger2 getLogger(Class<?> cls) {
        return createLogger(ClassNameUtil.getClassName(cls));
    }

    public static Logger2 createLogger(String name) {
        return new NullLogger();
    }
}
