// Stand-in for AMap (com.amap.api): the answer to a place-name query (none is asked).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
