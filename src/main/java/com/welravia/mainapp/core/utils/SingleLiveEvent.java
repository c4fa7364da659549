package com.welravia.mainapp.core.utils;

import androidx.lifecycle.MediatorLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Observable value that passes on only the first value set; later calls to setValue() are ignored.
 */
final class SingleLiveEvent<T> extends MediatorLiveData<T> {

	private AtomicBoolean pending = new AtomicBoolean(true);

	public SingleLiveEvent() {
	}

	@Override
	public void setValue(T value) {
		// compareAndSet flips pending only once, so even concurrent callers let at most one value
		// through.
		if (pending.compareAndSet(true, false)) {
			super.setValue(value);
		}
	}
}
