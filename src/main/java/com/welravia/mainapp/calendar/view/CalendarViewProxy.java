/*
 * Queues CalendarView calls as Moxy view commands and forwards them. Each view method wraps its
 * arguments in a ViewCommand, lets the command's strategy update the queued list, calls every
 * attached view directly, and then lets the strategy finish. With no view attached the method
 * returns right after queuing, so the command waits and Moxy replays it through apply when a view
 * attaches. Display setters keep only their latest call for replay after a view is recreated,
 * while toggleCalendar and openCalendarEventDetails run once and are then dropped.
 */
package com.welravia.mainapp.calendar.view;

import android.util.SparseArray;

import com.welravia.mainapp.calendar.model.CalendarCategory2;
import com.welravia.mainapp.calendar.model.CalendarEventItem;

import java.util.List;

import app.view.spinner.AgendaItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Uses the views and viewCommands fields inherited from MvpViewState: views holds the attached
 * CalendarView instances, and viewCommands holds the queue replayed to them. CalendarPresenter
 * builds a new proxy on every getViewState call.
 */
public class CalendarViewProxy extends MvpViewState<CalendarView> implements CalendarView {

    /**
     * Records one showTitle call; apply reissues it to a view that attaches later, and a newer
     * title call takes its place in the queue.
     */
    public class ShowTitleAction extends ViewCommand<CalendarView> {

        public final String title;

        ShowTitleAction(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(CalendarView view) {
            view.showTitle(title);
        }
    }

    /**
     * beforeApply has to run before the attached-view check: with no view, the early return leaves
     * the command queued and skips afterApply, since nothing was delivered. Attached views are
     * called directly, not through apply, and every method below follows this same order.
     */
    @Override
    public void showTitle(String title) {
        final ShowTitleAction command = new ShowTitleAction(title);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.showTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the three showErrorDialog arguments (a title, a message and an icon resource id) and
     * passes them back in that order when replayed, so a view that attaches later is shown the
     * latest dialog.
     */
    public class ShowEmptyListViewAction extends ViewCommand<CalendarView> {

        public final String title;
        public final String message;
        public final int emptyIconRes;

        ShowEmptyListViewAction(String title, String message, int emptyIconRes) {
            super("showEmptyListView", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
            this.emptyIconRes = emptyIconRes;
        }

        @Override
        public void apply(CalendarView view) {
            view.showErrorDialog(title, message, emptyIconRes);
        }
    }

    /**
     * Implements the ErrorView method through the same queue as the setters, so the error is kept
     * until a view is attached to receive it.
     */
    @Override
    public void showErrorDialog(String title, String message, int emptyIconRes) {
        final ShowEmptyListViewAction command = new ShowEmptyListViewAction(title, message, emptyIconRes);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.showErrorDialog(title, message, emptyIconRes);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so a later replay shows the list as it
     * is at that time, including changes made after the call.
     */
    public class ShowAgendaAction extends ViewCommand<CalendarView> {

        public final List<? extends AgendaItem<CalendarEventItem>> agendaItems;

        ShowAgendaAction(List<? extends AgendaItem<CalendarEventItem>> agendaItems) {
            super("showAgenda", AddToEndSingleStrategy.class);
            this.agendaItems = agendaItems;
        }

        @Override
        public void apply(CalendarView view) {
            view.showAgenda(agendaItems);
        }
    }

    /**
     * An empty or null list is queued and forwarded unchanged; any handling of it is left to the
     * view.
     */
    @Override
    public void showAgenda(List<? extends AgendaItem<CalendarEventItem>> agendaItems) {
        final ShowAgendaAction command = new ShowAgendaAction(agendaItems);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.showAgenda(agendaItems);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays the most recent category list; like ShowAgendaAction, it stores the list it was
     * given, not a copy.
     */
    public class SetCalendarCategoriesAction extends ViewCommand<CalendarView> {

        public final List<CalendarCategory2> categories;

        SetCalendarCategoriesAction(List<CalendarCategory2> categories) {
            super("setCalendarCategories", AddToEndSingleStrategy.class);
            this.categories = categories;
        }

        @Override
        public void apply(CalendarView view) {
            view.setCalendarCategories(categories);
        }
    }

    @Override
    public void setCalendarCategories(List<CalendarCategory2> categories) {
        final SetCalendarCategoriesAction command = new SetCalendarCategoriesAction(categories);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.setCalendarCategories(categories);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Keeps both arguments in one command, so the nested event arrays and their timestamps list
     * always replay together; a newer showCalendar replaces the pair as a whole.
     */
    public class ShowCalendarAction extends ViewCommand<CalendarView> {

        public final SparseArray<SparseArray<List<CalendarEventItem>>> eventsByMonth;
        public final List<Long> timestamps;

        ShowCalendarAction(SparseArray<SparseArray<List<CalendarEventItem>>> eventsByMonth, List<Long> timestamps) {
            super("showCalendar", AddToEndSingleStrategy.class);
            this.eventsByMonth = eventsByMonth;
            this.timestamps = timestamps;
        }

        @Override
        public void apply(CalendarView view) {
            view.showCalendar(eventsByMonth, timestamps);
        }
    }

    @Override
    public void showCalendar(SparseArray<SparseArray<List<CalendarEventItem>>> eventsByMonth, List<Long> timestamps) {
        final ShowCalendarAction command = new ShowCalendarAction(eventsByMonth, timestamps);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.showCalendar(eventsByMonth, timestamps);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Under OneExecutionStateStrategy, a toggle made while no view is attached stays queued until
     * the next view attaches, is applied once, and is then removed.
     */
    public class ToggleCalendarAction extends ViewCommand<CalendarView> {

        public final boolean enabled;

        ToggleCalendarAction(boolean enabled) {
            // Built with OneExecutionStateStrategy like openCalendarEventDetails; the other commands here use AddToEndSingleStrategy.
            super("toggleCalendar", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CalendarView view) {
            view.toggleCalendar(enabled);
        }
    }

    /**
     * When views are attached, afterApply is the step that removes this one-shot command; the
     * early return while detached is what keeps the toggle pending.
     */
    @Override
    public void toggleCalendar(boolean enabled) {
        final ToggleCalendarAction command = new ToggleCalendarAction(enabled);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.toggleCalendar(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot navigation: a view that attaches after the details were already opened does not
     * open them again; only a call made while no view was attached is delivered later.
     */
    public class OpenCalendarEventDetailsAction extends ViewCommand<CalendarView> {

        public final String eventId;
        public final String occurrenceId;

        OpenCalendarEventDetailsAction(String eventId, String occurrenceId) {
            super("openCalendarEventDetails", OneExecutionStateStrategy.class);
            this.eventId = eventId;
            this.occurrenceId = occurrenceId;
        }

        @Override
        public void apply(CalendarView view) {
            view.openCalendarEventDetails(eventId, occurrenceId);
        }
    }

    @Override
    public void openCalendarEventDetails(String eventId, String occurrenceId) {
        final CalendarViewProxy.OpenCalendarEventDetailsAction command = new CalendarViewProxy.OpenCalendarEventDetailsAction(eventId, occurrenceId);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.openCalendarEventDetails(eventId, occurrenceId);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Queued apart from ScrollAgendaAction, so the latest smooth scroll and the latest plain
     * scroll can both sit in the queue and replay in the order they were last called.
     */
    public class SmoothScrollAgendaAction extends ViewCommand<CalendarView> {

        public final int position;

        SmoothScrollAgendaAction(int position) {
            super("smoothScrollAgenda", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CalendarView view) {
            view.smoothScrollAgenda(position);
        }
    }

    @Override
    public void smoothScrollAgenda(int position) {
        final SmoothScrollAgendaAction command = new SmoothScrollAgendaAction(position);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.smoothScrollAgenda(position);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Only the latest flag is replayed: calling true and then false leaves a view that attaches
     * later with its toolbar disabled.
     */
    public class SetToolbarEnabledAction extends ViewCommand<CalendarView> {

        public final boolean enabled;

        SetToolbarEnabledAction(boolean enabled) {
            super("setToolbarEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(CalendarView view) {
            view.setToolbarEnabled(enabled);
        }
    }

    @Override
    public void setToolbarEnabled(boolean enabled) {
        final SetToolbarEnabledAction command = new SetToolbarEnabledAction(enabled);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.setToolbarEnabled(enabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays the latest scrollAgenda position; a newer call replaces it, while smooth scrolls are
     * queued separately.
     */
    public class ScrollAgendaAction extends ViewCommand<CalendarView> {

        public final int position;

        ScrollAgendaAction(int position) {
            super("scrollAgenda", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CalendarView view) {
            view.scrollAgenda(position);
        }
    }

    @Override
    public void scrollAgenda(int position) {
        final ScrollAgendaAction command = new ScrollAgendaAction(position);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.scrollAgenda(position);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the day as the raw long it was given; a day selected before a view attaches reaches
     * that view through apply.
     */
    public class SetSelectedDayAction extends ViewCommand<CalendarView> {

        public final long day;

        SetSelectedDayAction(long day) {
            super("setSelectedDay", AddToEndSingleStrategy.class);
            this.day = day;
        }

        @Override
        public void apply(CalendarView view) {
            view.setSelectedDay(day);
        }
    }

    @Override
    public void setSelectedDay(long day) {
        final SetSelectedDayAction command = new SetSelectedDayAction(day);
        viewCommands.beforeApply(command);
        if (views == null || views.isEmpty()) return;

        for (CalendarView view : views) {
            view.setSelectedDay(day);
        }
        viewCommands.afterApply(command);
    }
}
