package com.pelterel.mobile4g;

/**
 * Hands out ids for notifications and exported file names. Each new helper takes the next id, and
 * keeps it: getId() returns the same value for the life of the helper, so a file name and the
 * message that reports it agree.
 */
public class ActivityHelper {
    // Starts from the clock (seconds, kept below a million) so ids differ from one run to the next.
    private static int lastId = (int) ((System.currentTimeMillis() / 1000) % 1000000);

    private final Integer id;

    public ActivityHelper() {
        lastId++;
        id = lastId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * First id of a block of a thousand reserved for this helper; callers add a row index to it.
     */
    public Integer getBaseId() {
        // Ids start below a million, so id × 1000 fits in an int, e.g. 4321 gives 4321000 to
        // 4321999.
        return id * 1000;
    }
}
