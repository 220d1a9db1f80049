// Stand-in for AMap (com.amap.api): the distances of a distance query.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {

    private final DistanceSearch.DistanceQuery query;
    private final List<DistanceItem> results;

    DistanceResult(DistanceSearch.DistanceQuery query, List<DistanceItem> results) {
        this.query = query;
        this.results = results;
    }

    public DistanceSearch.DistanceQuery getDistanceQuery() {
        return query;
    }

    public List<DistanceItem> getDistanceResults() {
        return results;
    }
}
