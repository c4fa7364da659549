/*
 * Executor that runs submitted tasks one at a time, in submission order, on a single background
 * thread per instance.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor
{
	private Executor executor = Executors.newSingleThreadExecutor();

	@Override
	public void execute(Runnable runnable)
	{
		this.executor.execute(runnable);
	}
}
