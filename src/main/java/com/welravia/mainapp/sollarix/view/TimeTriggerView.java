/*
 * Time trigger editor contract on top of TriggerStackView: a header, a save button, a time picker
 * that reports through a Kotlin callback, and the trigger shown with a full-editor flag.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.SollarixTimeTrigger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface TimeTriggerView extends TriggerStackView {
  void showHeader(String header);

  void showSaveButton(boolean show);

  void pickTime(int h, int m, Function2<? super Integer, ? super Integer, Unit> callback);

  void showTimeTrigger(boolean showFullEditor, SollarixTimeTrigger timeTrigger);
}
