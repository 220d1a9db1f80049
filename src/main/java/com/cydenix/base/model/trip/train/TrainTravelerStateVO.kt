package com.cydenix.base.model.trip.train

/**
 * Only certNo and certType are required; by default the query covers both pass states, preferred
 * passengers and all border certificate types.
 */
data class TrainTravelerStateVO(
    val certNo: String,//     str	        证件号码
    val certType: Int,// Int	        1身份证，2港澳通行证，3台湾通行证，4港澳，5军官证，6士兵证，7护照，8入港证，9货车司机证，10货车副驾证，14内地港澳通行证，15大陆居民往来台湾，18澳门永久居住证，19商务签证，20海峡两岸居住证，99其它
    var  passType: Int = 0,// Int	        1:生效中、2：已失效、0:前两种都查询到,注：默认查询所有
    var  passengerName: Int = 1,// Int	        1优选、0所有
    var queryType: Int = 1,//  Int	        1（默认）边境证全部类型，0，普通证件
)
