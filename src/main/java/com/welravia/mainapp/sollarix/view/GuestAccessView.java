/*
 * Declares what a guest-access editing screen must show: a title, errors, inline progress, and a
 * progress dialog with its own hide call. It also covers the access options, the access data and
 * the save button. Date and time pickers hand the chosen values back through Kotlin function
 * callbacks that return Unit.
 */
package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.AccessOption;
import com.welravia.mainapp.sollarix.model.GuestAccess;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface GuestAccessView extends GuestsBaseView {
  void showTitle(String title);

  void pickDate(int year, int month, int day, Date date, Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback);

  void showError(String message);

  void showProgressDialog(String message);

  void hideProgressDialog();

  void showProgress(boolean visible);

  void showAccessOptions(List<AccessOption> accessOptions);

  void showGuestAccessData(GuestAccess guestAccessData);

  void showSave(boolean visible);

  void pickTime(int hour, int minute, Function2<? super Integer, ? super Integer, Unit> callback);
}
