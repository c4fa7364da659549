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
 * c.b, is then sent to every view in d, and goes to c.a only when at least one view exists.
 */
public class GuestAccessViewGroup extends x2.a_2<GuestAccessView> implements GuestAccessView {
  public GuestAccessViewGroup() {
  }

  @Override
  public void pickDate(int y, int m, int d, Date date, Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback) {
    // The callback is stored in the event and handed to every attached view as the same instance.
    PickDateEvent event = new PickDateEvent(y, m, d, date, callback);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      // Here the parameter d shadows the field, so the loop must read this.d. Without the prefix,
      // this line would not compile.
      for (GuestAccessView v : this.d) {
        // y, m, d and date are passed through unchanged, with no check that date agrees with the
        // three ints.
        v.pickDate(y, m, d, date, callback);
      }
      c.a(event);
    }
  }

  @Override
  public void backToGuestsList() {
    BackToGuestsListEvent event = new BackToGuestsListEvent();
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.backToGuestsList();
      }
      c.a(event);
    }
  }

  @Override
  public void showAccessOptions(List<AccessOption> options) {
    ShowAccessOptionsEvent event = new ShowAccessOptionsEvent(options);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showAccessOptions(options);
      }
      c.a(event);
    }
  }

  @Override
  public void pickTime(int h, int m, Function2<? super Integer, ? super Integer, Unit> callback) {
    // The callback is kept in the event, so a later replay through a hands a view the same object.
    PickTimeEvent event = new PickTimeEvent(h, m, callback);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.pickTime(h, m, callback);
      }
      c.a(event);
    }
  }

  @Override
  public void showProgressDialog(String message) {
    ShowProgressDialogEvent event = new ShowProgressDialogEvent(message);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showProgressDialog(message);
      }
      c.a(event);
    }
  }

  @Override
  public void showGuestAccessData(GuestAccess data) {
    ShowGuestAccessDataEvent event = new ShowGuestAccessDataEvent(data);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showGuestAccessData(data);
      }
      c.a(event);
    }
  }

  @Override
  public void showTitle(String title) {
    ShowTitleEvent event = new ShowTitleEvent(title);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showTitle(title);
      }
      c.a(event);
    }
  }

  @Override
  public void showProgress(boolean visible) {
    ShowProgressEvent event = new ShowProgressEvent(visible);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showProgress(visible);
      }
      c.a(event);
    }
  }

  @Override
  public void showSave(boolean visible) {
    ShowSaveEvent event = new ShowSaveEvent(visible);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showSave(visible);
      }
      c.a(event);
    }
  }

  @Override
  public void hideProgressDialog() {
    // hideProgressDialog passes y2.a_2 while showProgressDialog passes y2.c_2, so the pair is not
    // registered under the same class.
    HideProgressDialogEvent event = new HideProgressDialogEvent();
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.hideProgressDialog();
      }
      c.a(event);
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorEvent event = new ShowErrorEvent(message);
    c.b(event);
    Set<GuestAccessView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (GuestAccessView v : this.d) {
        v.showError(message);
      }
      c.a(event);
    }
  }

  public class PickDateEvent extends x2.b_2<GuestAccessView> {
    public final int year;
    public final int month;
    public final int day;
    public final Date date;
    public final Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback;

    PickDateEvent(int year, int month, int day, Date date, Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback) {
      // Pick, back and progress-dialog events pass y2.c_2. Plain state updates such as showTitle
      // or showSave pass y2.a_2.
      super("pickDate", y2.c_2.class);
      this.year = year;
      this.month = month;
      this.day = day;
      this.date = date;
      this.callback = callback;
    }

    @Override
    public void a(GuestAccessView view) {
      view.pickDate(this.year, this.month, this.day, this.date, this.callback);
    }
  }

  public class BackToGuestsListEvent extends x2.b_2<GuestAccessView> {
    BackToGuestsListEvent() {
      super("backToGuestsList", y2.c_2.class);
    }

    @Override
    public void a(GuestAccessView view) {
      view.backToGuestsList();
    }
  }

  public class ShowAccessOptionsEvent extends x2.b_2<GuestAccessView> {
    public final List<AccessOption> accessOptions;

    ShowAccessOptionsEvent(List<AccessOption> accessOptions) {
      super("showAccessOptions", y2.a_2.class);
      // The list is stored by reference, not copied, so changes the caller makes later are visible
      // when a replays the event.
      this.accessOptions = accessOptions;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showAccessOptions(this.accessOptions);
    }
  }

  public class PickTimeEvent extends x2.b_2<GuestAccessView> {
    public final int hour;
    public final int minute;
    public final Function2<? super Integer, ? super Integer, Unit> callback;

    PickTimeEvent(int hour, int minute, Function2<? super Integer, ? super Integer, Unit> callback) {
      super("pickTime", y2.c_2.class);
      this.hour = hour;
      this.minute = minute;
      this.callback = callback;
    }

    @Override
    public void a(GuestAccessView view) {
      view.pickTime(this.hour, this.minute, this.callback);
    }
  }

  public class ShowTitleEvent extends x2.b_2<GuestAccessView> {
    public final String title;

    ShowTitleEvent(String title) {
      super("showTitle", y2.a_2.class);
      this.title = title;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showTitle(this.title);
    }
  }

  public class ShowProgressEvent extends x2.b_2<GuestAccessView> {
    public final boolean visible;

    ShowProgressEvent(boolean visible) {
      super("showProgress", y2.a_2.class);
      this.visible = visible;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showProgress(this.visible);
    }
  }

  public class ShowSaveEvent extends x2.b_2<GuestAccessView> {
    public final boolean visible;

    ShowSaveEvent(boolean visible) {
      super("showSave", y2.a_2.class);
      this.visible = visible;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showSave(this.visible);
    }
  }

  public class ShowErrorEvent extends x2.b_2<GuestAccessView> {
    public final String message;

    ShowErrorEvent(String message) {
      super("showError", y2.a_2.class);
      this.message = message;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showError(this.message);
    }
  }

  public class ShowProgressDialogEvent extends x2.b_2<GuestAccessView> {
    public final String message;

    ShowProgressDialogEvent(String message) {
      super("showProgressDialog", y2.c_2.class);
      this.message = message;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showProgressDialog(this.message);
    }
  }

  public class HideProgressDialogEvent extends x2.b_2<GuestAccessView> {
    HideProgressDialogEvent() {
      super("hideProgressDialog", y2.a_2.class);
    }

    @Override
    public void a(GuestAccessView view) {
      view.hideProgressDialog();
    }
  }

  public class ShowGuestAccessDataEvent extends x2.b_2<GuestAccessView> {
    public final GuestAccess guestAccessData;

    ShowGuestAccessDataEvent(GuestAccess data) {
      super("showGuestAccessData", y2.a_2.class);
      this.guestAccessData = data;
    }

    @Override
    public void a(GuestAccessView view) {
      view.showGuestAccessData(this.guestAccessData);
    }
  }
}
