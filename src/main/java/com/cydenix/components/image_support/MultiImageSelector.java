package com.cydenix.components.image_support;

public class MultiImageSelector {
}
