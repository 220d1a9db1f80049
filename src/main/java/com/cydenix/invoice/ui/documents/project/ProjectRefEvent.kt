/*
 * Declares an empty class with no fields or behaviour.
 */
package com.cydenix.invoice.ui.documents.project

class ProjectRefEvent
