package com.cydenix.base.model.cost;

import java.io.Serializable;

/**
 * The city at a position.
 */
public class LocationCityInfo implements Serializable {

}
