// Stand-in for Fresco (com.facebook.fresco): what a drawee view shows; set with setController.
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
