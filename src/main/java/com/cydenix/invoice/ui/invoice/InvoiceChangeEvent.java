/*
 * Declares an empty class, so an instance conveys nothing beyond its type.
 */
package com.cydenix.invoice.ui.invoice;

public class InvoiceChangeEvent{
}
