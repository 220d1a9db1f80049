/*
 * Six trip kinds with no fields; CAR and USE_CAR are distinct constants, and OTHER covers the
 * rest.
 */
package com.cydenix.base.model.documents.order;

public enum TripType {
    TRAIN,
    PLANE,
    CAR,
    HOTEL,
    USE_CAR,
    OTHER
}
