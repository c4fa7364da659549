package app.navigation;

import com.welravia.mainapp.buildings.model.Building;
import com.welravia.mainapp.bulletinboard.model.AnnouncementOld;
import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.contentcreator.model.AnnouncementModel;
import com.welravia.mainapp.core.model.SyncStatus;
import com.welravia.mainapp.modules.model.Module;
import com.welravia.mainapp.unitlookup.model.Occupant;

import java.util.List;
import java.util.Map;

/**
 * View contract for the navigation screen. It also inherits everything from EventNavigator.
 * NavigationBroadcaster implements all of these, so each new abstract method here needs a matching
 * event class and forwarding method there.
 */
public interface NavigationView extends EventNavigator {
    void showNoDataErrorMessage(boolean visible);

    void showProgressIndicator(boolean visible);

    /**
     * The failed, version and unsynced texts can arrive as null. DefaultImpls passes null for any of them
     * that a caller left out.
     */
    void configureSyncingInfoView(SyncStatus status,
                                  String updatedLabel,
                                  String failedTitle,
                                  String versionLabel,
                                  String unsyncedLabel);

    void showSwitchUnitsConfirmationDialog(String title, String message, String positiveButtonText);

    void showPushNotificationsDialog();

    void showData(boolean canSwitchUnits,
                  Building building,
                  Occupant occupant,
                  List<Module> modules,
                  List<AnnouncementOld> announcements,
                  List<AnnouncementModel> newAnnouncements,
                  Map<Long, ? extends List<CalendarEventItem>> calendarEventsByDay,
                  boolean announcementsExpanded,
                  boolean eventsExpanded,
                  boolean modulesExpanded,
                  boolean useContentAnnouncements,
                  boolean announcementsClickable);

    void showError(String error);

    final class DefaultImpls {
        // Replaces the arguments flagged in the mask with null, as Kotlin default arguments do.
        public static void configureSyncingInfoView$default(NavigationView view,
                                                            SyncStatus status,
                                                            String updatedLabel,
                                                            String failedTitle,
                                                            String versionLabel,
                                                            String unsyncedLabel,
                                                            int mask,
                                                            Object handler) {
            // A non-null handler marks a super call, which this helper cannot serve, so it throws
            // instead of forwarding.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: configureSyncingInfoView");
            }
            // Bits 1 and 2 are never tested, so status and updatedLabel always pass through as
            // given. For example, mask 0x0C (4 | 8) nulls the failed and version texts and keeps
            // unsyncedLabel.
            view.configureSyncingInfoView(status, updatedLabel,
                    (mask & 4) != 0 ? null : failedTitle,
                    (mask & 8) != 0 ? null : versionLabel,
                    (mask & 0x10) != 0 ? null : unsyncedLabel);
        }
    }
}
