/*
 * Creates pool threads named pool-thread-0, pool-thread-1 and so on, each running at background
 * priority.
 */
package com.tortelin.trainer.assistant.utils.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 定制线程优先级
 */

public class PriorityThreadFactory implements ThreadFactory {

	private final AtomicInteger mNumber = new AtomicInteger();
	
	@Override
	public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "pool-thread-" +mNumber.getAndIncrement()) {
			@Override
			public void run() {
				// The one-argument call changes the priority of the calling thread, so it has to
				// run here, inside the new thread, before the task starts.
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				super.run();
			}
		};
		return t;
	}

}
