package com.cydenix.base.model.city;

import java.io.Serializable;

/**
 * A city of the travel booking.
 */
public class CityInfo implements Serializable {

}
