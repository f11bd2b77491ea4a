/*
 * Runs long work on a shared pool of background-priority threads; callers get the instance from
 * getNewInstance and pass tasks to submit.
 */
package com.tortelin.trainer.assistant.utils.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自动以线程池处理耗时操作
 *
 */
public class ThreadPoolUtils {
	/**线程池的大小,创建线程池的个数*/
	private static final int POOL_SIZE = 4;
	/**线程池中最大线程个数*/
	private static final int MAX_POOL_SIZE = POOL_SIZE + 2;
	/**线程保持时间*/
	private static final int KEEP_ALIVE_TIME = 4;
	
	/**
	 * Set by the first getNewInstance call and returned on every later one.
	 */
	public static ThreadPoolUtils threadPool = null;
	
	private Executor mExecutor=null;
	
	public ThreadPoolUtils() {
		PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory();
		LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
		// The queue is given no capacity, so tasks past the four core threads wait in it; extra
		// threads up to MAX_POOL_SIZE start only once it is full, and idle ones end after four
		// seconds.
		mExecutor = new ThreadPoolExecutor(POOL_SIZE, MAX_POOL_SIZE,
				KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue, priorityThreadFactory);
	}
	
	public static ThreadPoolUtils getNewInstance() {
		if(threadPool == null){
			threadPool = new ThreadPoolUtils();
		}
		return threadPool;
	}
	
	public void submit(Runnable runnable) {
		mExecutor.execute(runnable);
	}
}
