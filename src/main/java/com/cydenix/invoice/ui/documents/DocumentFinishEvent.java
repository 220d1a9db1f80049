/*
 * Empty class with no fields, so only its type carries meaning when passed around.
 */
package com.cydenix.invoice.ui.documents;

public class DocumentFinishEvent {
}
