package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

/**
 * A flight deal.
 */
public class PlanDealDTO implements Serializable {

}
