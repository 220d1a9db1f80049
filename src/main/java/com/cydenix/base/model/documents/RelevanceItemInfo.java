package com.cydenix.base.model.documents;

public class RelevanceItemInfo {
}
