/*
 * Records calls on a phone numbers screen as Moxy commands and forwards each to the attached
 * views, so a view attaching later can catch up from the queue. Every method builds a command from
 * its arguments, passes it to viewCommands.beforeApply, calls the matching method on each attached
 * view and then calls afterApply. Only updateViews uses AddToEndSingleStrategy, so the full list
 * is the one thing kept for replay, holding just its newest value. Adding or removing a row,
 * clicks and number updates use OneExecutionStateStrategy and are delivered once, either to the
 * views attached at the time or to the first one that attaches.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.unitlookup.model.PhoneNumber;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

import java.util.List;

public class PhoneNumbersViewState extends MvpViewState<PhoneNumbersView2> implements PhoneNumbersView2 {
    @Override
    public void removeNumberView(int position) {
        // The position is replayed exactly as recorded, so a queued removal applies to whatever
        // row sits at that position in the view that receives it.
        RemoveNumberViewCommand removeNumberViewCommand = new RemoveNumberViewCommand(position);
        viewCommands.beforeApply(removeNumberViewCommand);
        // With no view attached, the method returns before afterApply, leaving the command queued.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.removeNumberView(position);
        }

        viewCommands.afterApply(removeNumberViewCommand);
    }


    public class RemoveNumberViewCommand extends ViewCommand<PhoneNumbersView2> {
        public final int position;

        RemoveNumberViewCommand(int position) {
            super("removeNumberView", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.removeNumberView(position);
        }
    }

    @Override
    public void onTypeClick(PhoneNumber phoneNumber) {
        // Click events are one-shot: a reattaching view does not receive an old type click again,
        // and a click recorded while detached reaches only the first view to attach.
        OnTypeClickCommand onTypeClickCommand = new OnTypeClickCommand(phoneNumber);
        viewCommands.beforeApply(onTypeClickCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.onTypeClick(phoneNumber);
        }

        viewCommands.afterApply(onTypeClickCommand);
    }


    public class OnTypeClickCommand extends ViewCommand<PhoneNumbersView2> {
        public final PhoneNumber phoneNumber;

        OnTypeClickCommand(PhoneNumber phoneNumber) {
            super("onTypeClick", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.onTypeClick(phoneNumber);
        }
    }

    @Override
    public void onNumbersUpdated(List<PhoneNumber> phoneNumbers) {
        // Unlike updateViews, repeated calls here are not merged: each list is queued in order and
        // handed to a view once.
        OnNumbersUpdatedCommand onNumbersUpdatedCommand = new OnNumbersUpdatedCommand(phoneNumbers);
        viewCommands.beforeApply(onNumbersUpdatedCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.onNumbersUpdated(phoneNumbers);
        }

        viewCommands.afterApply(onNumbersUpdatedCommand);
    }


    public class OnNumbersUpdatedCommand extends ViewCommand<PhoneNumbersView2> {
        /**
         * Holds the list reference as passed, not a copy.
         */
        public final List<PhoneNumber> phoneNumbers;

        OnNumbersUpdatedCommand(List<PhoneNumber> phoneNumbers) {
            super("onNumbersUpdated", OneExecutionStateStrategy.class);
            this.phoneNumbers = phoneNumbers;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.onNumbersUpdated(phoneNumbers);
        }
    }

    @Override
    public void onCountryCodeClick(PhoneNumber phoneNumber) {
        // Behaves like onTypeClick: applied once, then removed from the queue by afterApply.
        OnCountryCodeClickCommand onCountryCodeClickCommand = new OnCountryCodeClickCommand(phoneNumber);
        viewCommands.beforeApply(onCountryCodeClickCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.onCountryCodeClick(phoneNumber);
        }

        viewCommands.afterApply(onCountryCodeClickCommand);
    }


    public class OnCountryCodeClickCommand extends ViewCommand<PhoneNumbersView2> {
        public final PhoneNumber phoneNumber;

        OnCountryCodeClickCommand(PhoneNumber phoneNumber) {
            super("onCountryCodeClick", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.onCountryCodeClick(phoneNumber);
        }
    }

    @Override
    public void updateViews(List<PhoneNumber> phoneNumbers) {
        // Example: updateViews(a), addNumberView(1, n), updateViews(b) while detached leave the
        // queue as addNumberView(1, n) then updateViews(b), since the first update is removed and
        // the new one is appended at the end. A view attaching next gets the add and then list b.
        UpdateViewsCommand updateViewsCommand = new UpdateViewsCommand(phoneNumbers);
        viewCommands.beforeApply(updateViewsCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.updateViews(phoneNumbers);
        }

        viewCommands.afterApply(updateViewsCommand);
    }


    public class UpdateViewsCommand extends ViewCommand<PhoneNumbersView2> {
        public final List<PhoneNumber> phoneNumbers;

        UpdateViewsCommand(List<PhoneNumber> phoneNumbers) {
            super("updateViews", AddToEndSingleStrategy.class);
            this.phoneNumbers = phoneNumbers;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.updateViews(phoneNumbers);
        }
    }

    @Override
    public void addNumberView(int position, PhoneNumber phoneNumber) {
        // Position and number are captured together, and several adds queued while detached are
        // replayed in the order they were made.
        AddNumberViewCommand addNumberViewCommand = new AddNumberViewCommand(position, phoneNumber);
        viewCommands.beforeApply(addNumberViewCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (PhoneNumbersView2 view : this.views) {
            view.addNumberView(position, phoneNumber);
        }

        viewCommands.afterApply(addNumberViewCommand);
    }


    public class AddNumberViewCommand extends ViewCommand<PhoneNumbersView2> {
        public final int position;
        /**
         * Stored by reference, as the caller passed it.
         */
        public final PhoneNumber phoneNumber;

        AddNumberViewCommand(int position, PhoneNumber phoneNumber) {
            super("addNumberView", OneExecutionStateStrategy.class);
            this.position = position;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(PhoneNumbersView2 mvpView) {
            mvpView.addNumberView(position, phoneNumber);
        }
    }
}
