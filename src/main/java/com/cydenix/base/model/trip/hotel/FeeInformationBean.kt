/*
 * Serializable fee record; every field is nullable and defaults to null.
 */
package com.cydenix.base.model.trip.hotel

import java.io.Serializable

data class FeeInformationBean(var breakFastInfo:String ?= null, var roomFeeAmount:Double ?= null, val roomNum:Int ?= null) :Serializable{
}
