package com.cydenix.base.model.trip.hotel;

import java.io.Serializable;

/**
 * The hotel order of a trip order.
 */
public class HotelOrderDTO implements Serializable {

}
