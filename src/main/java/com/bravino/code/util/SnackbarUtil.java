/*
 * Holds no fields or behaviour beyond a public no-argument constructor.
 */
package com.bravino.code.util;

public class SnackbarUtil {
    public SnackbarUtil() {
    }

}
