/*
 * Declares a single callback that takes two byte arrays and returns nothing.
 */
package com.google.android.gms.internal;

interface Transform {
    void process(byte[] first, byte[] second);
}
