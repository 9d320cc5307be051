/*
 * Checks that isLetterOrDigit accepts a string mixing letters and digits and rejects one of
 * letters only.
 */
package com.game.pwy.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PersonIDCheckUtilsTest {

    @Test
    public void acceptsLettersWithDigitsAndRejectsLettersAlone() {
        assertTrue(PersonIDCheckUtils.isLetterOrDigit("pwy2023"));
        assertFalse(PersonIDCheckUtils.isLetterOrDigit("pwyuser"));
    }
}
