/*
 * Carries the chosen file paths and the caller's event type name over EventBus.
 */
package com.cydenix.invoice.ui.file

class PickFileEvent (var pathList : List<String>, var typeName : String)
