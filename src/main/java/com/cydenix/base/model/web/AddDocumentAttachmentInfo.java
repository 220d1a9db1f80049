/*
 * Serializable attachment descriptor: a file list, a key, an upper bound max and an untyped value,
 * all public fields.
 */
package com.cydenix.base.model.web;

import java.io.Serializable;
import java.util.List;

public class AddDocumentAttachmentInfo implements Serializable {

    public List<String> file;

    public String key;

    public int max;

    public Object value;
}
