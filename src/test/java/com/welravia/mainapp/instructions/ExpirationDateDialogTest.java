package com.welravia.mainapp.instructions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.welravia.mainapp.instructions.view.viewcontrollers.fragments.MaintenanceRequest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J12: the instruction's expiry dialog keeps its picker within the type's limit and can clear the date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpirationDateDialogTest {
    @Test
    public void pickerIsCappedAndClearAnswersNoDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 0, 0, 0);
        Date start = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, 30);
        Date max = c.getTime();
        List<Date> answers = new ArrayList<>();
        new MaintenanceRequest(activity, true, start, null, max, d -> { answers.add(d); return kotlin.Unit.INSTANCE; }).show();

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(max.getTime(), dialog.getDatePicker().getMaxDate());
        assertEquals(17, dialog.getDatePicker().getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
