package com.game.pwy.utils;

/**
 * Checks of the user ID a user picks for the profile.
 */
public class PersonIDCheckUtils {

    /** True for 6-10 letters and digits holding at least one of each. */
    public static boolean isLetterOrDigit(String id) {
        return id.matches("[A-Za-z0-9]{6,10}") && id.matches(".*[A-Za-z].*") && id.matches(".*[0-9].*");
    }
}
