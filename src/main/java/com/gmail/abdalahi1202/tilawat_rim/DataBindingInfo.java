/*
 * A public class with no fields, methods or constructors.
 */
package com.gmail.abdalahi1202.tilawat_rim;

public class DataBindingInfo {
}
