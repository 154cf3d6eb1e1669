/*
 * Holds one process-wide static flag that stays false until code sets it.
 */
package com.application.pokecardex.util;

public class FragmentUtils {

    public static boolean enabled;

}
