/*
 * Moxy view contract for an event's detail screen: title, date, description, category name, icon
 * and colour, and the visitation selector shown with an RSVPStatus.
 */
package com.welravia.mainapp.calendar.view;

import android.graphics.drawable.Drawable;

import com.welravia.mainapp.calendar.model.RSVPStatus;

public interface EventDetailsView extends EventDetailsBaseView {

    void disableVisitationSelector(boolean enabled);

    void setEventTypeColor(int color);

    void setCategoryIcon(Drawable icon);

    void setDate(String date);

    void showTitle(String title);

    void setCategoryName(String name);

    void showVisitationSelector(boolean enabled, RSVPStatus status);

    void setDescription(String description);
}
