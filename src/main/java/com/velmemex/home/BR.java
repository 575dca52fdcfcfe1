// Replaces the BR class that data binding generates: the ids of the layouts' binding variables.
package com.velmemex.home;

public class BR {
    public static final int playLocalVideoViewModel = 1;
}
