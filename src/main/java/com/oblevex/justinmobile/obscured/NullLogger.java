/*
 * Logger2 implementation in which every method does nothing, so code holding it logs without
 * output or side effects.
 */
package com.oblevex.justinmobile.obscured;

public class NullLogger implements Logger2 {

    @Override
    public void verbose(String message) {

    }

    @Override
    public void verboseWithCause(String message, Throwable cause) {

    }

    @Override
    public void info(String message) {

    }

    @Override
    public void infoWithCause(String message, Throwable cause) {

    }

    @Override
    public void warning(String message) {

    }

    @Override
    public void error(String message) {

    }

}
