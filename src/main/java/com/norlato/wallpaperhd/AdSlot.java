package com.norlato.wallpaperhd;

/**
 * One ad slot, read from a comma separated string: network name, ad id, delay in milliseconds,
 * skip, interval, cap, daily shows and daily clicks. Missing fields read as empty names and zero
 * numbers, so the empty string requests no ad.
 */
public class AdSlot {

    public String network;
    public String adId;
    public Long delay;
    public Long skip;
    public Long interval;
    public Long cap;
    public long dailyShows;
    public long dailyClicks;

    public AdSlot(String slot) {
        String[] fields = slot.split(",");
        network = field(fields, 0);
        adId = field(fields, 1);
        delay = number(fields, 2);
        skip = number(fields, 3);
        interval = number(fields, 4);
        cap = number(fields, 5);
        dailyShows = number(fields, 6);
        dailyClicks = number(fields, 7);
    }

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index].trim() : "";
    }

    private static long number(String[] fields, int index) {
        String field = field(fields, index);
        return field.isEmpty() ? 0 : Long.parseLong(field);
    }
}
