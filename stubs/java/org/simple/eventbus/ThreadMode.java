// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread (directly when posted there, else through a main-thread Handler). */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
