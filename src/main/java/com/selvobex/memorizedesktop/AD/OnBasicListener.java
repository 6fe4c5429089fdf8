/*
 * Callback interface reporting whether an operation succeeded, with a message.
 */
package com.selvobex.memorizedesktop.AD;

public interface OnBasicListener {
    public void result(boolean isSucess,String msg);
}
