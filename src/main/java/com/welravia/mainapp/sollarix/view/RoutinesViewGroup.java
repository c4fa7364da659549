/*
 * Keeps the routine list screen's calls for moxy. Each public method sits directly above the event
 * class it builds, and that class's final fields hold the call's arguments. Tags are screen or
 * list names rather than always the method name, such as showRoutines for showList, yet each apply
 * calls the matching method. Unlike GuestAccessViewGroup, the loops iterate the local views copy
 * instead of reading the field again.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixRoutine;
import java.util.List;
import java.util.Set;

/**
 * Forwards ListStateView calls to each view in views. Each event's apply method repeats the call on a
 * single view; viewCommands.beforeApply always sees the event, while viewCommands.afterApply sees it only when a view exists.
 */
public class RoutinesViewGroup extends moxy.viewstate.MvpViewState<ListStateView> implements ListStateView {
  /**
   * Takes no arguments, so the event carries none and repeated calls produce identical commands.
   */
  @Override
  public void openNewRoutine() {
    OpenNewRoutineEvent event = new OpenNewRoutineEvent();
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      // Iterates the local copy checked above, so the test and the loop see the same set object.
      for (ListStateView v : views) {
        v.openNewRoutine();
      }
      viewCommands.afterApply(event);
    }
  }

  public class OpenNewRoutineEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    OpenNewRoutineEvent() {
      // Navigation events here pass moxy.viewstate.strategy.OneExecutionStateStrategy; list and state updates pass moxy.viewstate.strategy.AddToEndSingleStrategy.
      super("openNewRoutineScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListStateView view) {
      view.openNewRoutine();
    }
  }

  /**
   * Takes no icon; title and message go to the views and into the event unchanged, null included.
   */
  @Override
  public void showEmptyListView(boolean show, String title, String message) {
    ShowEmptyListEvent event = new ShowEmptyListEvent(show, title, message);
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : views) {
        v.showEmptyListView(show, title, message);
      }
      viewCommands.afterApply(event);
    }
  }

  public class ShowEmptyListEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    /**
     * visible holds the show argument, and apply passes it back first.
     */
    public final boolean visible;
    public final String title;
    public final String message;

    ShowEmptyListEvent(boolean visible, String title, String message) {
      super("showEmptyListView", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
      this.title = title;
      this.message = message;
    }

    @Override
    public void apply(ListStateView view) {
      view.showEmptyListView(this.visible, this.title, this.message);
    }
  }

  /**
   * The list reference is stored as given, so the event reflects later changes to that list.
   */
  @Override
  public void showList(List<SollarixRoutine> routines) {
    RoutinesShowEvent event = new RoutinesShowEvent(routines);
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : views) {
        v.showList(routines);
      }
      viewCommands.afterApply(event);
    }
  }

  public class RoutinesShowEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    public final List<SollarixRoutine> routines;

    RoutinesShowEvent(List<SollarixRoutine> routines) {
      // Under AddToEndSingleStrategy a newer RoutinesShowEvent replaces this one in viewCommands,
      // so only the latest list is replayed.
      super("showRoutines", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.routines = routines;
    }

    @Override
    public void apply(ListStateView view) {
      view.showList(this.routines);
    }
  }

  /**
   * The id is a long passed through without checks, both to the live views and into the event.
   */
  @Override
  public void openRoutineDetails(long id) {
    OpenRoutineDetailsEvent event = new OpenRoutineDetailsEvent(id);
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : views) {
        v.openRoutineDetails(id);
      }
      viewCommands.afterApply(event);
    }
  }

  public class OpenRoutineDetailsEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    public final long routineId;

    OpenRoutineDetailsEvent(long routineId) {
      // routineId is the only state, and apply reopens the same id on a view.
      super("openRoutineDetailsScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
      this.routineId = routineId;
    }

    @Override
    public void apply(ListStateView view) {
      view.openRoutineDetails(this.routineId);
    }
  }

  /**
   * The progress flag becomes the event's visible field.
   */
  @Override
  public void showProgress(boolean progress) {
    RoutinesProgressEvent event = new RoutinesProgressEvent(progress);
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : views) {
        v.showProgress(progress);
      }
      viewCommands.afterApply(event);
    }
  }

  public class RoutinesProgressEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    public final boolean visible;

    RoutinesProgressEvent(boolean visible) {
      super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(ListStateView view) {
      view.showProgress(this.visible);
    }
  }

  /**
   * error and message travel together in one event, so a replay restores both at once.
   */
  @Override
  public void showError(boolean error, String message) {
    RoutinesErrorEvent event = new RoutinesErrorEvent(error, message);
    viewCommands.beforeApply(event);
    Set<ListStateView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ListStateView v : views) {
        v.showError(error, message);
      }
      viewCommands.afterApply(event);
    }
  }

  public class RoutinesErrorEvent extends moxy.viewstate.ViewCommand<ListStateView> {
    public final boolean visible;
    public final String message;

    /**
     * visible stores the error flag, not a separate visibility setting; apply passes it back as
     * showError's first argument.
     */
    RoutinesErrorEvent(boolean visible, String message) {
      super("showError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
      this.message = message;
    }

    @Override
    public void apply(ListStateView view) {
      view.showError(this.visible, this.message);
    }
  }
}
