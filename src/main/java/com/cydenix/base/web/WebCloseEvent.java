/*
 * Plain event object carrying one URL string, set at construction and left publicly mutable.
 */
package com.cydenix.base.web;

public class WebCloseEvent {
  public String url;

  public WebCloseEvent(String url) {
    this.url = url;
  }

}
