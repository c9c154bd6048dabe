package com.norlato.wallpaperhd;

/**
 * Holds a winme value and a long; this class never assigns either field.
 */
public class bytes {

    public winme wander;
    public long nithik;

}
