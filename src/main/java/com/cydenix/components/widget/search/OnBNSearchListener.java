package com.cydenix.components.widget.search;

/**
 * Events of a BNSearchView.
 */
public interface OnBNSearchListener {

    /**
     * The text to search for; null once the input has been emptied.
     */
    void onSearch(String content);

    /**
     * The cancel button was tapped while the input was empty.
     */
    void onCancel();

    /**
     * The input has been emptied.
     */
    default void onClear() {
    }

    /**
     * The bar was tapped while it is locked (disableInput).
     */
    default void onSearchRootClick() {
    }
}
