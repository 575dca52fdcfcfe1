/*
 * Single callback, popupDismiss, taking no arguments and returning nothing.
 */
package com.velmemex.educationapp.mInterface;

public interface ClassUtilInterface {
    void popupDismiss();
}
