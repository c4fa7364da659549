/*
 * Records calls on an item list screen as Moxy commands and forwards them to the attached views.
 * Like the other view states, each call is queued through beforeApply, sent to each view, then
 * passed to afterApply. The title and the items are kept for replay, each holding only its latest
 * value, while onItemPicked is delivered once and then dropped.
 */
package com.welravia.mainapp.profile.view;

import com.welravia.mainapp.profile.model.IdNamePair;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.MvpViewState;

import java.util.List;

public class ItemPickerViewState extends MvpViewState<ItemListView> implements ItemListView {
    @Override
    public void showTitle(int title) {
        // The title is an int and is replayed unchanged; a second showTitle call replaces the
        // queued one.
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        viewCommands.beforeApply(showTitleCommand);
        // With no view attached, afterApply is skipped and the command stays queued.
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ItemListView view : this.views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(showTitleCommand);
    }


    public class ShowTitleCommand extends ViewCommand<ItemListView> {
        public final int title;

        ShowTitleCommand(int title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showTitle(title);
        }
    }

    @Override
    public void showItems(List<IdNamePair> items) {
        // The command stores the list reference it is given rather than a copy, so any later
        // changes the caller makes to that list are what a replay passes to the view.
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        viewCommands.beforeApply(showItemsCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ItemListView view : this.views) {
            view.showItems(items);
        }

        viewCommands.afterApply(showItemsCommand);
    }


    public class ShowItemsCommand extends ViewCommand<ItemListView> {
        public final List<IdNamePair> items;

        ShowItemsCommand(List<IdNamePair> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.showItems(items);
        }
    }

    @Override
    public void onItemPicked() {
        // One-shot: after it has run on the attached views, or on the first view to attach, it is
        // removed and not replayed.
        OnItemPickedCommand onItemPickedCommand = new OnItemPickedCommand();
        viewCommands.beforeApply(onItemPickedCommand);
        if (this.views == null || this.views.isEmpty()) {
            return;
        }

        for (ItemListView view : this.views) {
            view.onItemPicked();
        }

        viewCommands.afterApply(onItemPickedCommand);
    }


    public class OnItemPickedCommand extends ViewCommand<ItemListView> {
        OnItemPickedCommand() {
            super("onItemPicked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ItemListView mvpView) {
            mvpView.onItemPicked();
        }
    }
}
