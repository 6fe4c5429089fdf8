package com.selvobex.memorizedesktop.Utils;

/**
 * The app's name for the library's dialog helper; createDialog is the library's.
 */
public class LayoutDialogUtil extends com.chu.mylibrary.Utils01.LayoutDialogUtil {
}
