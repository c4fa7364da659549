/*
 * Lets moxy keep and replay the guest-access screen's calls. Each event class keeps one call's
 * arguments in public final fields, and its apply method makes that call again on a single view,
 * so a replayed call carries the same values, callbacks included. The strategy class each event
 * passes to its super constructor decides how viewCommands holds it. AddToEndSingleStrategy events
 * such as showTitle stay available, one newest event per class, for a view that attaches later.
 * OneExecutionStateStrategy events are dropped once they have been delivered.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.AccessOption;
import com.welravia.mainapp.sollarix.model.GuestAccess;
import java.util.Date;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Same forwarding scheme as TriggersViewGroup. Each GuestAccessView call becomes an event, goes to
 * viewCommands.beforeApply, is then sent to every view in views, and goes to viewCommands.afterApply only when at least one view exists.
 */
public class GuestAccessViewGroup extends moxy.viewstate.MvpViewState<GuestAccessView> implements GuestAccessView {
  /**
   * Needs no setup: views and viewCommands are inherited from MvpViewState and are only read here.
   */
  public GuestAccessViewGroup() {
  }

  /**
   * Passes year, month, day and the Date side by side to each view, and all five arguments reach
   * the event unchanged, the callback as the same object.
   */
  @Override
  public void pickDate(int y, int m, int d, Date date, Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback) {
    PickDateEvent event = new PickDateEvent(y, m, d, date, callback);
    viewCommands.beforeApply(event);
    // The local copy is used only for the null and empty test before the loop.
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      // Here the parameter d shadows the field, so the loop must read this.views. Without the prefix,
      // this line would not compile.
      for (GuestAccessView v : this.views) {
        v.pickDate(y, m, d, date, callback);
      }
      // Runs once after the whole loop, not once per view; if any view's pickDate throws, the loop
      // stops and afterApply is skipped.
      viewCommands.afterApply(event);
    }
  }

  /**
   * Takes no arguments, so BackToGuestsListEvent carries no fields and every replay is the same
   * call.
   */
  @Override
  public void backToGuestsList() {
    BackToGuestsListEvent event = new BackToGuestsListEvent();
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.backToGuestsList();
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * The event keeps the caller's list reference as it is, so changes made to that list afterwards
   * also appear when the event is replayed.
   */
  @Override
  public void showAccessOptions(List<AccessOption> options) {
    ShowAccessOptionsEvent event = new ShowAccessOptionsEvent(options);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showAccessOptions(options);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Takes hour and minute without the Date that pickDate carries; PickTimeEvent stores them, with
   * the two-Integer callback, in the same order.
   */
  @Override
  public void pickTime(int h, int m, Function2<? super Integer, ? super Integer, Unit> callback) {
    PickTimeEvent event = new PickTimeEvent(h, m, callback);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.pickTime(h, m, callback);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * The message is kept in the event, so a view that receives this command through replay shows
   * the same text.
   */
  @Override
  public void showProgressDialog(String message) {
    ShowProgressDialogEvent event = new ShowProgressDialogEvent(message);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showProgressDialog(message);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Passes the GuestAccess object by reference, both to the live views and inside the event.
   */
  @Override
  public void showGuestAccessData(GuestAccess data) {
    ShowGuestAccessDataEvent event = new ShowGuestAccessDataEvent(data);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showGuestAccessData(data);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * The title goes through AddToEndSingleStrategy, so the latest title is among the commands
   * viewCommands keeps for replay.
   */
  @Override
  public void showTitle(String title) {
    ShowTitleEvent event = new ShowTitleEvent(title);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showTitle(title);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Under AddToEndSingleStrategy a later ShowProgressEvent supersedes the earlier one in
   * viewCommands, so only the last visible flag is replayed.
   */
  @Override
  public void showProgress(boolean visible) {
    ShowProgressEvent event = new ShowProgressEvent(visible);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showProgress(visible);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Follows the same flow as showProgress, but the save visibility is a separate event class, so
   * it never replaces a stored progress event.
   */
  @Override
  public void showSave(boolean visible) {
    ShowSaveEvent event = new ShowSaveEvent(visible);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showSave(visible);
      }
      viewCommands.afterApply(event);
    }
  }

  @Override
  public void hideProgressDialog() {
    // hideProgressDialog passes moxy.viewstate.strategy.AddToEndSingleStrategy while showProgressDialog passes moxy.viewstate.strategy.OneExecutionStateStrategy, so the pair is not
    // registered under the same class.
    HideProgressDialogEvent event = new HideProgressDialogEvent();
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.hideProgressDialog();
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Errors use AddToEndSingleStrategy rather than the one-shot strategy, so the last message stays
   * among the commands kept for replay.
   */
  @Override
  public void showError(String message) {
    ShowErrorEvent event = new ShowErrorEvent(message);
    viewCommands.beforeApply(event);
    Set<GuestAccessView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.views) {
        v.showError(message);
      }
      viewCommands.afterApply(event);
    }
  }

  /**
   * Holds one pickDate call; its five fields are the call's arguments in the same order.
   */
  public class PickDateEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final int year;
    public final int month;
    public final int day;
    public final Date date;
    public final Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback;

    PickDateEvent(int year, int month, int day, Date date, Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback) {
      // Pick, back and progress-dialog events pass moxy.viewstate.strategy.OneExecutionStateStrategy. Plain state updates such as showTitle
      // or showSave pass moxy.viewstate.strategy.AddToEndSingleStrategy.
      super("pickDate", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
      this.year = year;
      this.month = month;
      this.day = day;
      this.date = date;
      this.callback = callback;
    }

    @Override
    public void apply(GuestAccessView view) {
      // Year, month and day are passed back exactly as stored, with no range check or adjustment.
      view.pickDate(this.year, this.month, this.day, this.date, this.callback);
    }
  }

  /**
   * Carries no fields; apply only calls backToGuestsList on the given view.
   */
  public class BackToGuestsListEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    BackToGuestsListEvent() {
      super("backToGuestsList", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(GuestAccessView view) {
      view.backToGuestsList();
    }
  }

  public class ShowAccessOptionsEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final List<AccessOption> accessOptions;

    ShowAccessOptionsEvent(List<AccessOption> accessOptions) {
      super("showAccessOptions", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.accessOptions = accessOptions;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showAccessOptions(this.accessOptions);
    }
  }

  /**
   * Holds one pickTime call; the callback takes two Integer values and returns Unit.
   */
  public class PickTimeEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final int hour;
    public final int minute;
    public final Function2<? super Integer, ? super Integer, Unit> callback;

    PickTimeEvent(int hour, int minute, Function2<? super Integer, ? super Integer, Unit> callback) {
      // hour and minute are stored as given, with no range check, and apply passes them back
      // unchanged.
      super("pickTime", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
      this.hour = hour;
      this.minute = minute;
      this.callback = callback;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.pickTime(this.hour, this.minute, this.callback);
    }
  }

  public class ShowTitleEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final String title;

    ShowTitleEvent(String title) {
      super("showTitle", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showTitle(this.title);
    }
  }

  public class ShowProgressEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final boolean visible;

    ShowProgressEvent(boolean visible) {
      super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showProgress(this.visible);
    }
  }

  public class ShowSaveEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final boolean visible;

    ShowSaveEvent(boolean visible) {
      super("showSave", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showSave(this.visible);
    }
  }

  public class ShowErrorEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final String message;

    ShowErrorEvent(String message) {
      super("showError", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showError(this.message);
    }
  }

  public class ShowProgressDialogEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final String message;

    ShowProgressDialogEvent(String message) {
      super("showProgressDialog", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showProgressDialog(this.message);
    }
  }

  public class HideProgressDialogEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    /**
     * Has no fields, because the hide call carries no data, so every stored copy of it is
     * identical.
     */
    HideProgressDialogEvent() {
      super("hideProgressDialog", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(GuestAccessView view) {
      view.hideProgressDialog();
    }
  }

  public class ShowGuestAccessDataEvent extends moxy.viewstate.ViewCommand<GuestAccessView> {
    public final GuestAccess guestAccessData;

    /**
     * The constructor parameter data becomes the guestAccessData field that apply reads.
     */
    ShowGuestAccessDataEvent(GuestAccess data) {
      super("showGuestAccessData", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.guestAccessData = data;
    }

    @Override
    public void apply(GuestAccessView view) {
      view.showGuestAccessData(this.guestAccessData);
    }
  }
}
