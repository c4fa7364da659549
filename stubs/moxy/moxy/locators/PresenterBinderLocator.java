// Stand-in for moxy 2.2.2's moxy.locators.PresenterBinderLocator: per class up the hierarchy, the app's MoxyReflector binders first, then a generated <View>$$PresentersBinder.
package moxy.locators;

import com.arellomobile.mvp.MoxyReflector;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PresenterBinderLocator {

    private PresenterBinderLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <Delegated> PresenterBinder<Delegated> getPresenterBinders(Class<?> viewClass) {
        for (Class<?> cls = viewClass; cls != null; cls = cls.getSuperclass()) {
            List<Object> binders = MoxyReflector.getPresenterBinders(cls);
            if (binders != null) {
                final List<PresenterField<? super Delegated>> fields = new ArrayList<>();
                for (Object binder : binders) {
                    fields.addAll(((com.arellomobile.mvp.PresenterBinder<Delegated>) binder).getPresenterFields());
                }
                return new PresenterBinder<Delegated>() {
                    @Override
                    public List<PresenterField<? super Delegated>> getPresenterFields() {
                        return fields;
                    }
                };
            }
            try {
                Class<?> generated = Class.forName(cls.getName() + "$$PresentersBinder");
                return (PresenterBinder<Delegated>) generated.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // none generated for this class: try its superclass
            }
        }
        return null;
    }
}
