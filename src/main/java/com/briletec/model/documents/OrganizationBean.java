/*
 * Declares an empty type with no fields or methods, so it holds no data.
 */
package com.briletec.model.documents;

public class OrganizationBean {
}
