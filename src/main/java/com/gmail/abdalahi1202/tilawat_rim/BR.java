/*
 * Declares a single int constant, _all, whose value is 0.
 */
package com.gmail.abdalahi1202.tilawat_rim;

public class BR {
  public static final int _all = 0;
}
