/*
 * Only keeps the StartWorkRunnable it is built with, in a final field.
 */
package com.weltezo.ceknopol;

/**
 * The delayed step of the splash's work: DelayedActionRunnable lets its target proceed on the
 * main thread.
 */
class DelayedTask {
    final StartWorkRunnable target;

    DelayedTask(StartWorkRunnable target) {
        this.target = target;
    }
}
