package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Runs tasks on the calling thread. Tasks queued while another one runs are
 * taken from the end of the list once it finishes.
 */

public class SerialTaskExecutor implements Executor {

  private ArrayList<Runnable> tasks = new ArrayList<>();
  private boolean running = false;

  public void execute(Runnable task) {
    tasks.add(task);

    // A task submitted while another runs is only queued. The outer loop runs it after the current
    // task returns, so calls never nest deeper than one level.
    if (!running) {
      while (!tasks.isEmpty()) {
        Runnable t = tasks.remove(tasks.size() - 1);
        running = true;
        t.run();
        running = false;
      }
    }
  }
}
