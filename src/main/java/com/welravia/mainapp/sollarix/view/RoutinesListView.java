/*
 * Declares a routines list screen on top of ThermostatView2, with error and progress state, a list
 * of rooms and an empty-list placeholder. Static helpers fill in default arguments.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Room2;
import java.util.List;

public interface RoutinesListView extends ThermostatView2 {
  void showError(boolean error, String message);

  void showProgress(boolean progress);

  void showRooms(List<Room2> rooms);

  void showEmptyListView(boolean show, String title, String message, int icon);

  // Default-argument bridges; bits in the mask select which arguments fall back to their defaults.
  final class DefaultImpls {
    /**
     * Bit 2 turns title into null, bit 4 turns message into null and bit 8 turns icon into 0. For
     * example, mask 10 (2 + 8) sends a null title, the given message and icon 0. Any non-null
     * marker throws.
     */
    public static void showEmptyListView$default(RoutinesListView view, boolean show, String title, String message, int icon, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyListView");
      }
      view.showEmptyListView(show, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? 0 : icon);
    }

    /**
     * Only bit 2 is read, so mask 2 sends message as null while error always passes through.
     */
    public static void showError$default(RoutinesListView view, boolean error, String message, int mask, Object marker) {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
      }
      view.showError(error, (mask & 2) != 0 ? null : message);
    }
  }
}
