package com.cydenix.base.model;

/**
 * A page of results as the server sends it; the same shape as BaseListResponse (content, list and
 * items hold the rows, last marks the final page).
 */
public class ListResponse<T> extends BaseListResponse<T> {
}
