package com.norlato.wallpaperhd;

/**
 * One ad slot, read from a comma separated string: network name, ad id, delay in milliseconds,
 * skip, interval, cap, daily shows and daily clicks. Missing fields read as empty names and zero
 * numbers, so the empty string requests no ad.
 */
public class poem {

    public String wwii;
    public String dyer;
    public Long selling;
    public Long insulation;
    public Long acura;
    public Long polarized;
    public long poorest;
    public long longer;

    public poem(String slot) {
        String[] fields = slot.split(",");
        wwii = field(fields, 0);
        dyer = field(fields, 1);
        selling = number(fields, 2);
        insulation = number(fields, 3);
        acura = number(fields, 4);
        polarized = number(fields, 5);
        poorest = number(fields, 6);
        longer = number(fields, 7);
    }

    private static String field(String[] fields, int index) {
        return index < fields.length ? fields[index].trim() : "";
    }

    private static long number(String[] fields, int index) {
        String field = field(fields, index);
        return field.isEmpty() ? 0 : Long.parseLong(field);
    }
}
