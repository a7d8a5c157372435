package com.pridadex.trainai.utils;

import java.util.HashMap;
import java.util.Map;

public class TimeFitting {

    // Least-squares line fit over the entries; returns the intercept.
    public static double getTime(HashMap<Float, Long> map) {
        int n = map.size();
        double sumX = 0, sumY = 0, sumXY = 0, sumX2 = 0;

        for (Map.Entry<Float, Long> entry : map.entrySet()) {
            double x = entry.getKey();
            double y = entry.getValue();
            sumX += x;
            sumY += y;
            // the product is taken in double precision
            sumXY += x * y;
            sumX2 += Math.pow(x, 2);
        }

        // a is the slope. Points (1,10) and (2,20) give a=10 and b=0. Empty input or a single
        // distinct x gives a non-finite result.
        double a = (sumY * sumX / n - sumXY) / (sumX * sumX / n - sumX2);
        double b = (sumY - a * sumX) / n;

        return b;
    }

}
