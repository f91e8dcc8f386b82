/*
 * Runnable that calls proceed on the owner's target each time it runs.
 */
package com.weltezo.ceknopol;

class DelayedActionRunnable implements Runnable {
    final DelayedTask owner;

    DelayedActionRunnable(DelayedTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.target.proceed();
    }
}
