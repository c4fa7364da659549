package com.welravia.mainapp.core.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welravia.mainapp.core.utils.UtilsKt;

import moxy.MvpView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The receiver is registered in onFirstViewAttach() and unregistered in onDestroy(), both against getApplicationContext().
 */
public abstract class BroadcastReceiverPresenter<View extends MvpView> extends BasePresenter<View> {
    /**
     * One final receiver instance, so the object removed in onDestroy() is the one added in onFirstViewAttach().
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BroadcastReceiverPresenter.this.handleBroadcast(context, intent);
        }
    };

    /**
     * Called from onFirstViewAttach() each time it registers.
     */
    public abstract IntentFilter getFilter();

    /**
     * Runs for every broadcast matching the filter while the receiver is registered.
     */
    public abstract void handleBroadcast(Context context, Intent intent);

    // unregisters the receiver when the presenter goes away
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(UtilsKt.getApplicationContext()).unregisterReceiver(this.receiver);
    }

    // registers the receiver for this presenter's filter
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        LocalBroadcastManager.getInstance(UtilsKt.getApplicationContext()).registerReceiver(this.receiver, getFilter());
    }
}
