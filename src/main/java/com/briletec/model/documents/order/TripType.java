package com.briletec.model.documents.order;

/**
 * Each constant has an intent-filter note beside it; renaming a constant changes its name() value.
 */
public enum TripType {

    TRAIN, //IntentionFilter火车票
    PLANE, //IntentionFilter飞机票
    CAR, //IntentionFilter市内网约车
    HOTEL,//IntentionFilter酒店报销
    USE_CAR,//IntentionFilter用车业务
    OTHER//IntentionFilter其他
}
