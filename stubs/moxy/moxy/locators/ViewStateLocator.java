// Stand-in for moxy 2.2.2's moxy.locators.ViewStateLocator: asks the app's MoxyReflector first, then the generated <Presenter>$$ViewStateProvider.
package moxy.locators;

import com.arellomobile.mvp.MoxyReflector;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ViewStateLocator {

    private ViewStateLocator() {
    }

    public static MvpViewState getViewState(Class<?> presenterClass) {
        Object viewState = MoxyReflector.getViewState(presenterClass);
        if (viewState != null) {
            return (MvpViewState) viewState;
        }
        try {
            Class<?> provider = Class.forName(presenterClass.getName() + "$$ViewStateProvider");
            return ((ViewStateProvider) provider.getDeclaredConstructor().newInstance()).getViewState();
        } catch (Exception e) {
            throw new RuntimeException("No view state for " + presenterClass.getName(), e);
        }
    }
}
