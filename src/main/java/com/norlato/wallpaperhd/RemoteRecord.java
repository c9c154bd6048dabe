package com.norlato.wallpaperhd;

/**
 * Holds a SettingsRecord value and a long; this class never assigns either field.
 */
public class RemoteRecord {

    public SettingsRecord wander;
    public long nithik;

}
