/*
 * Validates ISO-style date-time strings with seconds, an optional fraction, and either Z or a
 * numeric offset. A regex checks the shape and arithmetic checks the ranges.
 */
package app.ime;

import L3.Regex;

public abstract class IsoTimestamps {
    /**
     * Groups 1 to 6 capture year through second. Groups 7 and 8 capture the offset hours and
     * minutes and take part only when the zone is numeric rather than Z.
     */
    public static final Regex timestampRegex = new Regex("^(\\d{4})-(\\d{2})-(\\d{2})[Tt](\\d{2}):(\\d{2}):(\\d{2})(?:\\.\\d+)?(?:[Zz]|[+-](\\d{2}):(\\d{2}))$");

    // Checks the date-time format and that each field is in range, including the days of the month.
    public static final boolean isValidTimestamp(String matchingpackages) {
        // Null input is treated as invalid, not as an error.
        if (matchingpackages == null) return false;
        L3.k_2 match = timestampRegex.g(matchingpackages);
        if (match == null) return false;
        String year = (String) match.a().get(1);
        String month = (String) match.a().get(2);
        String day = (String) match.a().get(3);
        String hour = (String) match.a().get(4);
        String minute = (String) match.a().get(5);
        String second = (String) match.a().get(6);
        String offsetHour = (String) match.a().get(7);
        String offsetMinute = (String) match.a().get(8);
        int yearValue = Integer.parseInt(year);
        int monthValue = Integer.parseInt(month);
        int dayValue = Integer.parseInt(day);
        int hourValue = Integer.parseInt(hour);
        int minuteValue = Integer.parseInt(minute);
        int secondValue = Integer.parseInt(second);
        // February gets 29 days in a Gregorian leap year: divisible by 4 and not by 100, unless
        // also divisible by 400. So 2000 has 29 days and 1900 has 28.
        int[] daysInMonth = new int[]{31, yearValue % 4 == 0 && (yearValue % 100 != 0 || yearValue % 400 == 0) ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Example: 2023-02-29T10:00:00Z matches the regex but fails here because 2023 is not a
        // leap year. 2024-13-01T00:00:00Z fails on the month. The time fields need no lower bound,
        // because digit groups are never negative.
        return 1 <= monthValue && monthValue < 13 && 1 <= dayValue && dayValue <= daysInMonth[monthValue - 1]
                && hourValue <= 23 && minuteValue <= 59 && secondValue <= 59
                && (offsetHour.length() == 0 || Integer.parseInt(offsetHour) <= 23)
                && (offsetMinute.length() == 0 || Integer.parseInt(offsetMinute) <= 59);
    }
}
