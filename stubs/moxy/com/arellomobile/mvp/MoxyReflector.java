// Stand-in for Moxy 1.x's generated com.arellomobile.mvp.MoxyReflector: hands on to the app's reflector, PresenterRegistry, found by name.
package com.arellomobile.mvp;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MoxyReflector {

    private static final String APP_REFLECTOR = "app.presenter.registry.PresenterRegistry";

    private MoxyReflector() {
    }

    /** The view state the app registers for exactly this presenter class, or null. */
    public static Object getViewState(Class<?> presenterClass) {
        return call("getPresenter", presenterClass);
    }

    /** The binders (com.arellomobile.mvp.PresenterBinder) the app registers for exactly this view class, or null. */
    @SuppressWarnings("unchecked")
    public static List<Object> getPresenterBinders(Class<?> viewClass) {
        return (List<Object>) call("getFragmentHelpers", viewClass);
    }

    private static Object call(String method, Class<?> cls) {
        Class<?> reflector;
        try {
            reflector = Class.forName(APP_REFLECTOR);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return reflector.getMethod(method, Class.class).invoke(null, cls);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
