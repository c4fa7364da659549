package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;
import java.util.Set;

/**
 * Forwards every ExtendedTriggersView call to each view in d. Each call is also recorded as an
 * event whose a method repeats the same call on a single view, so the event must hold every
 * argument.
 */
public class TriggersViewGroup extends x2.a_2<ExtendedTriggersView> implements ExtendedTriggersView {
  @Override
  public void showOpenTimeTrigger(SollarixTimeTrigger timeTrigger) {
    OpenTimeTriggerEvent event = new OpenTimeTriggerEvent(timeTrigger);
    // c.b receives the event even when no view is attached. c.a runs only after at least one view
    // has received the call.
    c.b(event);
    Set<ExtendedTriggersView> views = this.d;
    // With a null or empty set, nothing beyond c.b happens.
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : d) {
        v.showOpenTimeTrigger(timeTrigger);
      }
      c.a(event);
    }
  }

  public class OpenTimeTriggerEvent extends x2.b_2<ExtendedTriggersView> {
    public final SollarixTimeTrigger timeTrigger;

    OpenTimeTriggerEvent(SollarixTimeTrigger timeTrigger) {
      // The tag is not the method name. Open calls here pass y2.c_2, while showProgress and
      // showButtons pass y2.a_2.
      super("openTimeTriggerScreen", y2.c_2.class);
      this.timeTrigger = timeTrigger;
    }

    @Override
    public void a(ExtendedTriggersView view) {
      view.showOpenTimeTrigger(this.timeTrigger);
    }
  }

  @Override
  public void showProgress(boolean progress) {
    TriggersProgressEvent event = new TriggersProgressEvent(progress);
    c.b(event);
    Set<ExtendedTriggersView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : d) {
        v.showProgress(progress);
      }
      c.a(event);
    }
  }

  public class TriggersProgressEvent extends x2.b_2<ExtendedTriggersView> {
    public final boolean visible;

    TriggersProgressEvent(boolean visible) {
      super("showProgress", y2.a_2.class);
      this.visible = visible;
    }

    @Override
    public void a(ExtendedTriggersView view) {
      view.showProgress(this.visible);
    }
  }

  @Override
  public void openSensorTriggers() {
    OpenSensorTriggersEvent event = new OpenSensorTriggersEvent();
    c.b(event);
    Set<ExtendedTriggersView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : d) {
        v.openSensorTriggers();
      }
      c.a(event);
    }
  }

  public class OpenSensorTriggersEvent extends x2.b_2<ExtendedTriggersView> {
    OpenSensorTriggersEvent() {
      super("openSensorTriggersScreen", y2.c_2.class);
    }

    @Override
    public void a(ExtendedTriggersView view) {
      view.openSensorTriggers();
    }
  }

  @Override
  public void openDeviceTriggers() {
    OpenDeviceTriggersEvent event = new OpenDeviceTriggersEvent();
    c.b(event);
    Set<ExtendedTriggersView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : d) {
        v.openDeviceTriggers();
      }
      c.a(event);
    }
  }

  public class OpenDeviceTriggersEvent extends x2.b_2<ExtendedTriggersView> {
    OpenDeviceTriggersEvent() {
      super("openDeviceTriggersScreen", y2.c_2.class);
    }

    @Override
    public void a(ExtendedTriggersView view) {
      view.openDeviceTriggers();
    }
  }

  @Override
  public void showButtons(boolean showAdd, boolean showEdit, boolean showDelete) {
    TriggersButtonsEvent event = new TriggersButtonsEvent(showAdd, showEdit, showDelete);
    c.b(event);
    Set<ExtendedTriggersView> views = this.d;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : d) {
        v.showButtons(showAdd, showEdit, showDelete);
      }
      c.a(event);
    }
  }

  public class TriggersButtonsEvent extends x2.b_2<ExtendedTriggersView> {
    public final boolean addVisible;
    public final boolean editVisible;
    public final boolean deleteVisible;

    TriggersButtonsEvent(boolean addVisible, boolean editVisible, boolean deleteVisible) {
      super("showButtons", y2.a_2.class);
      this.addVisible = addVisible;
      this.editVisible = editVisible;
      this.deleteVisible = deleteVisible;
    }

    @Override
    public void a(ExtendedTriggersView view) {
      // The arguments must stay in the order add, edit, delete to match showButtons. All three are
      // booleans, so a swap would still compile.
      view.showButtons(this.addVisible, this.editVisible, this.deleteVisible);
    }
  }
}
