package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;
import java.util.List;
import java.util.Set;

/**
 * Forwards ListStateView calls to each view in d. Each event's a method repeats the call on a
 * single view; c.b always sees the event, while c.a sees it only when a view exists.
 */
public class RoutinesViewGroup extends x2.a_2<ListStateView> implements ListStateView {
  @Override
  public void openNewRoutine() {
    OpenNewRoutineEvent event = new OpenNewRoutineEvent();
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.openNewRoutine();
      }
      c.a(event);
    }
  }

  public class OpenNewRoutineEvent extends x2.b_2<ListStateView> {
    OpenNewRoutineEvent() {
      // Navigation events here pass y2.c_2; list and state updates pass y2.a_2.
      super("openNewRoutineScreen", y2.c_2.class);
    }

    @Override
    public void a(ListStateView view) {
      view.openNewRoutine();
    }
  }

  @Override
  public void showEmptyListView(boolean show, String title, String message) {
    ShowEmptyListEvent event = new ShowEmptyListEvent(show, title, message);
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.showEmptyListView(show, title, message);
      }
      c.a(event);
    }
  }

  public class ShowEmptyListEvent extends x2.b_2<ListStateView> {
    public final boolean visible;
    public final String title;
    public final String message;

    ShowEmptyListEvent(boolean visible, String title, String message) {
      super("showEmptyListView", y2.a_2.class);
      this.visible = visible;
      this.title = title;
      this.message = message;
    }

    @Override
    public void a(ListStateView view) {
      view.showEmptyListView(this.visible, this.title, this.message);
    }
  }

  @Override
  public void showList(List<SollarixRoutine> routines) {
    RoutinesShowEvent event = new RoutinesShowEvent(routines);
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.showList(routines);
      }
      c.a(event);
    }
  }

  public class RoutinesShowEvent extends x2.b_2<ListStateView> {
    public final List<SollarixRoutine> routines;

    RoutinesShowEvent(List<SollarixRoutine> routines) {
      // The tag is "showRoutines" even though the forwarded method is showList.
      super("showRoutines", y2.a_2.class);
      // The list is kept by reference, not copied.
      this.routines = routines;
    }

    @Override
    public void a(ListStateView view) {
      view.showList(this.routines);
    }
  }

  @Override
  public void openRoutineDetails(long id) {
    OpenRoutineDetailsEvent event = new OpenRoutineDetailsEvent(id);
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.openRoutineDetails(id);
      }
      c.a(event);
    }
  }

  public class OpenRoutineDetailsEvent extends x2.b_2<ListStateView> {
    public final long routineId;

    OpenRoutineDetailsEvent(long routineId) {
      // The id is passed as a long with no range or existence check.
      super("openRoutineDetailsScreen", y2.c_2.class);
      this.routineId = routineId;
    }

    @Override
    public void a(ListStateView view) {
      view.openRoutineDetails(this.routineId);
    }
  }

  @Override
  public void showProgress(boolean progress) {
    RoutinesProgressEvent event = new RoutinesProgressEvent(progress);
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.showProgress(progress);
      }
      c.a(event);
    }
  }

  public class RoutinesProgressEvent extends x2.b_2<ListStateView> {
    public final boolean visible;

    RoutinesProgressEvent(boolean visible) {
      super("showProgress", y2.a_2.class);
      this.visible = visible;
    }

    @Override
    public void a(ListStateView view) {
      view.showProgress(this.visible);
    }
  }

  @Override
  public void showError(boolean error, String message) {
    // The flag and message travel together. The event stores the flag under the name visible, and
    // a replay passes it back as the error argument.
    RoutinesErrorEvent event = new RoutinesErrorEvent(error, message);
    c.b(event);
    Set<ListStateView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : d) {
        v.showError(error, message);
      }
      c.a(event);
    }
  }

  public class RoutinesErrorEvent extends x2.b_2<ListStateView> {
    public final boolean visible;
    public final String message;

    RoutinesErrorEvent(boolean visible, String message) {
      super("showError", y2.a_2.class);
      this.visible = visible;
      this.message = message;
    }

    @Override
    public void a(ListStateView view) {
      view.showError(this.visible, this.message);
    }
  }
}
