/*
 * Moxy view state for the home screen, built on RelayViewState.relay. Each override tags its
 * command with its own method name and picks a strategy. Commands under AddToEndSingleStrategy
 * stay in the queue and replay to a view that attaches later. Commands under
 * OneExecutionStateStrategy reach the current views, or the next view if none is attached, and are
 * then removed.
 */
package homestates;

import app.navigation.HomeView;

import com.welravia.mainapp.core.view.bottomnavigationbar.BottomNavigationMenuItem;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of HomePresenter: bottom bar and "+" button state is kept for the next view, screens
 * and prompts are opened once.
 */
public class ForcedUpdateNavigator extends RelayViewState<HomeView> implements HomeView {
    /**
     * The lambda captures item and both visibility flags, so a replay to a later view uses the
     * values from this call.
     */
    @Override
    public void setupBottomNavigationMenu(BottomNavigationMenuItem item, boolean contactsVisible, boolean profileVisible) {
        relay("setupBottomNavigationMenu", AddToEndSingleStrategy.class, v -> v.setupBottomNavigationMenu(item, contactsVisible, profileVisible));
    }

    @Override
    public void showQuickActionButton(boolean visible) {
        // Kept in the queue like the menu setup, so a recreated view shows the button in the same
        // state.
        relay("showQuickActionButton", AddToEndSingleStrategy.class, v -> v.showQuickActionButton(visible));
    }

    @Override
    public void showStaffMessage(String message) {
        // One-shot: a message is shown once and not again when the view is recreated.
        relay("showStaffMessage", OneExecutionStateStrategy.class, v -> v.showStaffMessage(message));
    }

    @Override
    public void openForcedUpdate() {
        // If this arrives while no view is attached, it waits in the queue and opens the
        // forced-update screen on the next view.
        relay("openForcedUpdate", OneExecutionStateStrategy.class, HomeView::openForcedUpdate);
    }

    @Override
    public void showUpdateAvailable(String availableAppVersion, String updateDescription) {
        // Both strings go to the view as given; the prompt is shown a single time.
        relay("showUpdateAvailable", OneExecutionStateStrategy.class, v -> v.showUpdateAvailable(availableAppVersion, updateDescription));
    }

    @Override
    public void openDashboard(boolean announcementsExpanded, boolean eventsExpanded, boolean modulesExpanded) {
        // The three expand flags are captured with the command and passed on unchanged.
        relay("openDashboard", OneExecutionStateStrategy.class, v -> v.openDashboard(announcementsExpanded, eventsExpanded, modulesExpanded));
    }

    @Override
    public void openProfileScreen(String moduleName, boolean fadeIn) {
        // moduleName and fadeIn are passed on unchanged; the screen is opened once.
        relay("openProfileScreen", OneExecutionStateStrategy.class, v -> v.openProfileScreen(moduleName, fadeIn));
    }

    @Override
    public void openRepairRequests(String moduleName, boolean fadeIn) {
        relay("openRepairRequests", OneExecutionStateStrategy.class, v -> v.openRepairRequests(moduleName, fadeIn));
    }

    @Override
    public void openContactScreen(String moduleName, boolean fadeIn) {
        // Same pattern as openProfileScreen: one-shot, with the captured moduleName and fadeIn.
        relay("openContactScreen", OneExecutionStateStrategy.class, v -> v.openContactScreen(moduleName, fadeIn));
    }

    @Override
    public void openFrontDeskInstructions(String moduleName, boolean fadeIn) {
        relay("openFrontDeskInstructions", OneExecutionStateStrategy.class, v -> v.openFrontDeskInstructions(moduleName, fadeIn));
    }

    @Override
    public void showAmenityReservations(boolean fadeIn) {
        // Only fadeIn is passed on; a view that attaches later does not reopen the reservations.
        relay("showAmenityReservations", OneExecutionStateStrategy.class, v -> v.showAmenityReservations(fadeIn));
    }

    @Override
    public void openLifestyle(boolean fadeIn) {
        relay("openLifestyle", OneExecutionStateStrategy.class, v -> v.openLifestyle(fadeIn));
    }

    @Override
    public void openSettings() {
        // The method reference needs no arguments; like the other navigation calls it runs once.
        relay("openSettings", OneExecutionStateStrategy.class, HomeView::openSettings);
    }
}
