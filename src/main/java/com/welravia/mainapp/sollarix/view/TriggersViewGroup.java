package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;
import java.util.Set;

/**
 * Forwards every ExtendedTriggersView call to each view in views. Each call is also recorded as an
 * event whose a method repeats the same call on a single view, so the event must hold every
 * argument.
 */
public class TriggersViewGroup extends moxy.viewstate.MvpViewState<ExtendedTriggersView> implements ExtendedTriggersView {
  @Override
  public void showOpenTimeTrigger(SollarixTimeTrigger timeTrigger) {
    OpenTimeTriggerEvent event = new OpenTimeTriggerEvent(timeTrigger);
    // viewCommands.beforeApply receives the event even when no view is attached. viewCommands.afterApply runs only after at least one view
    // has received the call.
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    // With a null or empty set, nothing beyond viewCommands.beforeApply happens.
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.showOpenTimeTrigger(timeTrigger);
      }
      viewCommands.afterApply(event);
    }
  }

  public class OpenTimeTriggerEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    public final SollarixTimeTrigger timeTrigger;

    OpenTimeTriggerEvent(SollarixTimeTrigger timeTrigger) {
      // The tag is not the method name. Open calls here pass moxy.viewstate.strategy.OneExecutionStateStrategy, while showProgress and
      // showButtons pass moxy.viewstate.strategy.AddToEndSingleStrategy.
      super("openTimeTriggerScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
      this.timeTrigger = timeTrigger;
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      view.showOpenTimeTrigger(this.timeTrigger);
    }
  }

  @Override
  public void showProgress(boolean progress) {
    TriggersProgressEvent event = new TriggersProgressEvent(progress);
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.showProgress(progress);
      }
      viewCommands.afterApply(event);
    }
  }

  public class TriggersProgressEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    public final boolean visible;

    TriggersProgressEvent(boolean visible) {
      super("showProgress", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      view.showProgress(this.visible);
    }
  }

  @Override
  public void openSensorTriggers() {
    OpenSensorTriggersEvent event = new OpenSensorTriggersEvent();
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.openSensorTriggers();
      }
      viewCommands.afterApply(event);
    }
  }

  public class OpenSensorTriggersEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    OpenSensorTriggersEvent() {
      super("openSensorTriggersScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      view.openSensorTriggers();
    }
  }

  @Override
  public void openDeviceTriggers() {
    OpenDeviceTriggersEvent event = new OpenDeviceTriggersEvent();
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.openDeviceTriggers();
      }
      viewCommands.afterApply(event);
    }
  }

  public class OpenDeviceTriggersEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    OpenDeviceTriggersEvent() {
      super("openDeviceTriggersScreen", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      view.openDeviceTriggers();
    }
  }

  @Override
  public void showButtons(boolean showAdd, boolean showEdit, boolean showDelete) {
    TriggersButtonsEvent event = new TriggersButtonsEvent(showAdd, showEdit, showDelete);
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.showButtons(showAdd, showEdit, showDelete);
      }
      viewCommands.afterApply(event);
    }
  }

  public class TriggersButtonsEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    public final boolean addVisible;
    public final boolean editVisible;
    public final boolean deleteVisible;

    TriggersButtonsEvent(boolean addVisible, boolean editVisible, boolean deleteVisible) {
      super("showButtons", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.addVisible = addVisible;
      this.editVisible = editVisible;
      this.deleteVisible = deleteVisible;
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      // The arguments must stay in the order add, edit, delete to match showButtons. All three are
      // booleans, so a swap would still compile.
      view.showButtons(this.addVisible, this.editVisible, this.deleteVisible);
    }
  }
}
