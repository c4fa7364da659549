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
  public void showButtons(boolean showSensorTriggers, boolean showArrivingHome, boolean showLeavingHome) {
    TriggersButtonsEvent event = new TriggersButtonsEvent(showSensorTriggers, showArrivingHome, showLeavingHome);
    viewCommands.beforeApply(event);
    Set<ExtendedTriggersView> views = this.views;
    if (views != null && !views.isEmpty()) {
      for (ExtendedTriggersView v : views) {
        v.showButtons(showSensorTriggers, showArrivingHome, showLeavingHome);
      }
      viewCommands.afterApply(event);
    }
  }

  public class TriggersButtonsEvent extends moxy.viewstate.ViewCommand<ExtendedTriggersView> {
    public final boolean sensorTriggersVisible;
    public final boolean arrivingHomeVisible;
    public final boolean leavingHomeVisible;

    TriggersButtonsEvent(boolean sensorTriggersVisible, boolean arrivingHomeVisible, boolean leavingHomeVisible) {
      super("showButtons", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
      this.sensorTriggersVisible = sensorTriggersVisible;
      this.arrivingHomeVisible = arrivingHomeVisible;
      this.leavingHomeVisible = leavingHomeVisible;
    }

    @Override
    public void apply(ExtendedTriggersView view) {
      // The arguments must stay in the order sensor triggers, arriving home, leaving home to match showButtons. All three are
      // booleans, so a swap would still compile.
      view.showButtons(this.sensorTriggersVisible, this.arrivingHomeVisible, this.leavingHomeVisible);
    }
  }
}
