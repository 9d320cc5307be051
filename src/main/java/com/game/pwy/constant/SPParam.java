package com.game.pwy.constant;

/**
 * Values shared across the app at run time.
 */
public class SPParam {
    /** This device's address, resolved on a worker thread by LoginActivity and sent with every login. */
    public static volatile String SYSTEM_IP_ADDRESS = "";
}
