package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Circle (the maps renderer does not run here): a circle's fields,
 * readable as they were set; remove() takes it off its map.
 */
public class Circle {
    public final LatLng center;
    public final double radius;
    public final int strokeColor;
    public final int fillColor;
    private final List<Circle> map;

    /**
     * map is the list of circles of the map this circle is on.
     */
    public Circle(CircleOptions options, List<Circle> map) {
        center = options.center;
        radius = options.radius;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
