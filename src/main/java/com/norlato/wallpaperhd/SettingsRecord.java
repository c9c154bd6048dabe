package com.norlato.wallpaperhd;

/**
 * The settings record: stored as JSON under "shoorsen" and carried by RemoteRecord to and from the remote
 * database. Each nascar field holds one ad slot in the form that AdSlot reads.
 */
public class SettingsRecord {

    public long samyak;
    public long cast;
    public long ridiculous;
    public long craps;
    public long meyer;
    public String seldom;
    public String milton;
    public String listen;
    public String harishchandra;
    public String nascar11;
    public String nascar12;
    public String nascar21;
    public String nascar22;
    public String nascar31;
    public String nascar32;
    public String nascar41;
    public String nascar42;

}
