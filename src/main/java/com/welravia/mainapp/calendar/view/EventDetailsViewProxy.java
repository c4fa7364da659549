/*
 * Queues EventDetailsView calls as Moxy view commands and forwards them, in the same pattern as
 * the calendar proxy. Each method wraps its arguments in a ViewCommand, lets the strategy update
 * the queue, calls the attached views directly, and then runs afterApply. With no view attached it
 * returns after queuing, so Moxy replays the command through apply once a view attaches. Each
 * display setter keeps only its latest value, so a recreated view is rebuilt from the most recent
 * title, date, description, category, colour and selector state, while addToGoogleCalendar is
 * delivered once.
 */
package com.welravia.mainapp.calendar.view;

import android.graphics.drawable.Drawable;

import com.welravia.mainapp.calendar.model.CalendarEventItem;
import com.welravia.mainapp.calendar.model.RSVPStatus;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Relies on the inherited views set and viewCommands queue; EventDetailsPresenter creates a new
 * proxy each time getViewState is called.
 */
public class EventDetailsViewProxy extends MvpViewState<EventDetailsView> implements EventDetailsView {

    /**
     * One-shot request holding the event reference; a view that attaches after it was delivered
     * does not repeat it.
     */
    public class AddToGoogleCalendarAction extends ViewCommand<EventDetailsView> {

        public final CalendarEventItem event;

        AddToGoogleCalendarAction(CalendarEventItem event) {
            // Only this command is built with OneExecutionStateStrategy; every display setter below uses AddToEndSingleStrategy. Each tag
            // string must match the method it reissues.
            super("addToGoogleCalendar", OneExecutionStateStrategy.class);
            this.event = event;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.addToGoogleCalendar(event);
        }
    }

    /**
     * If no view is attached, the request stays queued and is carried out by the first view to
     * attach; otherwise afterApply drops it right after the attached views run it.
     */
    @Override
    public void addToGoogleCalendar(CalendarEventItem event) {
        final AddToGoogleCalendarAction command = new AddToGoogleCalendarAction(event);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.addToGoogleCalendar(event);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays the latest category name; a newer setCategoryName replaces it in the queue.
     */
    public class SetCategoryNameAction extends ViewCommand<EventDetailsView> {

        public final String name;

        SetCategoryNameAction(String name) {
            super("setCategoryName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.setCategoryName(name);
        }
    }

    @Override
    public void setCategoryName(String name) {
        final SetCategoryNameAction command = new SetCategoryNameAction(name);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.setCategoryName(name);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the flag exactly as passed; apply hands the same value back to
     * disableVisitationSelector.
     */
    public class DisableVisitationSelectorAction extends ViewCommand<EventDetailsView> {

        public final boolean enabled;

        DisableVisitationSelectorAction(boolean enabled) {
            super("disableVisitationSelector", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.disableVisitationSelector(enabled);
        }
    }

    /**
     * This flag and the one for showVisitationSelector are queued as separate commands, so both
     * latest values replay, in the order they were last called.
     */
    @Override
    public void disableVisitationSelector(boolean enabled) {
        final DisableVisitationSelectorAction command = new DisableVisitationSelectorAction(enabled);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.disableVisitationSelector(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the colour as the int it was given, so the latest colour reaches a view that attaches
     * later.
     */
    public class SetEventTypeColorAction extends ViewCommand<EventDetailsView> {

        public final int color;

        SetEventTypeColorAction(int color) {
            super("setEventTypeColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.setEventTypeColor(color);
        }
    }

    @Override
    public void setEventTypeColor(int color) {
        final SetEventTypeColorAction command = new SetEventTypeColorAction(color);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.setEventTypeColor(color);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the Drawable reference itself, so the same object is handed to every view that
     * receives it, including on replay.
     */
    public class SetCategoryIconAction extends ViewCommand<EventDetailsView> {

        public final Drawable icon;

        SetCategoryIconAction(Drawable icon) {
            super("setCategoryIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.setCategoryIcon(icon);
        }
    }

    @Override
    public void setCategoryIcon(Drawable icon) {
        final SetCategoryIconAction command = new SetCategoryIconAction(icon);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.setCategoryIcon(icon);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The date is a String here and is replayed unchanged; no parsing happens in the proxy.
     */
    public class SetDateAction extends ViewCommand<EventDetailsView> {

        public final String date;

        SetDateAction(String date) {
            super("setDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.setDate(date);
        }
    }

    @Override
    public void setDate(String date) {
        final SetDateAction command = new SetDateAction(date);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.setDate(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Separate from CalendarViewProxy.ShowTitleAction; it replays showTitle on this details view
     * only.
     */
    public class ShowTitleAction extends ViewCommand<EventDetailsView> {

        public final String title;

        ShowTitleAction(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.showTitle(title);
        }
    }

    @Override
    public void showTitle(String title) {
        final ShowTitleAction command = new ShowTitleAction(title);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the enabled flag and the RSVPStatus in one command, so they always replay as a pair,
     * and a newer call replaces both.
     */
    public class ShowVisitationSelectorAction extends ViewCommand<EventDetailsView> {

        public final boolean enabled;
        public final RSVPStatus status;

        ShowVisitationSelectorAction(boolean enabled, RSVPStatus status) {
            super("showVisitationSelector", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.status = status;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.showVisitationSelector(enabled, status);
        }
    }

    /**
     * Each attached view receives both values in one call before afterApply runs.
     */
    @Override
    public void showVisitationSelector(boolean enabled, RSVPStatus status) {
        final ShowVisitationSelectorAction command = new ShowVisitationSelectorAction(enabled, status);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.showVisitationSelector(enabled, status);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays the latest description; an empty or null string is stored and passed on as given.
     */
    public class SetDescriptionAction extends ViewCommand<EventDetailsView> {

        public final String description;

        SetDescriptionAction(String description) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(EventDetailsView view) {
            view.setDescription(description);
        }
    }

    /**
     * As in every method here, queuing comes first, so a description set before the view attaches
     * is not lost.
     */
    @Override
    public void setDescription(String description) {
        final SetDescriptionAction command = new SetDescriptionAction(description);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (EventDetailsView view : views) {
            view.setDescription(description);
        }
        viewCommands.afterApply(command);
    }

}
