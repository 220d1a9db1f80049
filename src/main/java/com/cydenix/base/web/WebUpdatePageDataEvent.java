/*
 * Empty event type with no fields, so only its class carries meaning.
 */
package com.cydenix.base.web;

public class WebUpdatePageDataEvent {

}
