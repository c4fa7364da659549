/*
 * Binds three presenters into BaseHomeListFragment for Moxy, each through its own PresenterField
 * subclass that is registered as WEAK and tagged with the presenter's class name. Unlike the
 * single-presenter binders, no creation goes through the fragment: each providePresenter ignores
 * its target and calls the presenter's no-argument constructor. Each bind casts the instance and
 * writes it into a separate fragment field.
 */
package com.welravia.mainapp.home.view.viewcontrollers.fragments;

import moxy.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.welravia.mainapp.bulletinboard.presenter.BulletinBoardPostingsPresenter;
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter;
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenterBinders extends PresenterBinder<BaseHomeListFragment> {
    
    public class RepairRequestsBinding extends PresenterField<BaseHomeListFragment> {
        public RepairRequestsBinding() {
            // The tag is the presenter's simple class name, so each of the three fields carries a
            // different tag.
            super("RepairRequestsPresenter", PresenterType.WEAK, null, RepairRequestsPresenter.class);
        }

        @Override
        public void bind(BaseHomeListFragment target, MvpPresenter presenter) {
            // The cast requires a RepairRequestsPresenter, and any other type throws
            // ClassCastException.
            target.repairRequestsPresenter = (RepairRequestsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseHomeListFragment target) {
            // The target is unused, so the fragment has no say in how this presenter is built.
            return new RepairRequestsPresenter();
        }
    }

    public class EventLogsBinding extends PresenterField<BaseHomeListFragment> {
        public EventLogsBinding() {
            super("EventLogsPresenter", PresenterType.WEAK, null, EventLogsPresenter.class);
        }

        @Override
        public void bind(BaseHomeListFragment target, MvpPresenter presenter) {
            target.eventLogsPresenter = (EventLogsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseHomeListFragment target) {
            return new EventLogsPresenter();
        }
    }

    public class BulletinBoardBinding extends PresenterField<BaseHomeListFragment> {
        public BulletinBoardBinding() {
            super("BulletinBoardPostingsPresenter", PresenterType.WEAK, null, BulletinBoardPostingsPresenter.class);
        }

        @Override
        public void bind(BaseHomeListFragment target, MvpPresenter presenter) {
            // This field is the only place the bulletin board presenter is written, so the
            // fragment reads it from here after binding.
            target.bulletinBoardPostingsPresenter = (BulletinBoardPostingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseHomeListFragment target) {
            return new BulletinBoardPostingsPresenter();
        }
    }

    @Override
    public List<PresenterField<BaseHomeListFragment>> getPresenterFields() {
        // A new list sized for three is built on each call, and the bindings are added bulletin
        // board first, then event logs, then repair requests, the reverse of their declaration
        // order.
        List<PresenterField<BaseHomeListFragment>> bindings = new ArrayList<>(3);
        bindings.add(new BulletinBoardBinding());
        bindings.add(new EventLogsBinding());
        bindings.add(new RepairRequestsBinding());
        return bindings;
    }
}
