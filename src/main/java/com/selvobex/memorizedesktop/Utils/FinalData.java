package com.selvobex.memorizedesktop.Utils;

public class FinalData {
    /**
     * true while the torch is off.
     */
    public static boolean lightStatus = true;
}
