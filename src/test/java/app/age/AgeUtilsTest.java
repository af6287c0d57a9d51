/*
 * Checks AgeUtils.parseAge against birthdays built from today's date as yyyyMMdd strings, so the
 * expected ages hold whatever day the test runs.
 */
package app.age;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

public class AgeUtilsTest {
    private static String birthday(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    @Test
    public void ageCountsFullYearsAndUnknownAgesFailEveryLimit() {
        LocalDate today = LocalDate.now();
        assertEquals(14, AgeUtils.parseAge(birthday(today.minusYears(14))));
        // A birthday one day short of 14 years gives 13: only full years count.
        assertEquals(13, AgeUtils.parseAge(birthday(today.minusYears(14).plusDays(1))));
        // Only the first 8 characters count.
        assertEquals(14, AgeUtils.parseAge(birthday(today.minusYears(14)) + "000000"));
        // Null, empty, non-numeric and future birthdays all give -1.
        assertEquals(-1, AgeUtils.parseAge(null));
        assertEquals(-1, AgeUtils.parseAge(""));
        assertEquals(-1, AgeUtils.parseAge("19xx0101"));
        assertEquals(-1, AgeUtils.parseAge(birthday(today.plusDays(1))));
    }
}
