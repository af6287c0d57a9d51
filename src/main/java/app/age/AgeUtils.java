package app.age;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Age from the account's birthday. The birthday comes as "yyyyMMdd" (longer values are cut to
 * their first 8 characters); an age that can't be read is -1, which is below every age limit, so
 * an unknown age never passes an age check.
 */
public abstract class AgeUtils {
    private static final DateTimeFormatter BIRTHDAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    public static int parseAge(String birthday) {
        if (birthday == null || birthday.length() < 8) {
            return -1;
        }
        try {
            LocalDate birth = LocalDate.parse(birthday.substring(0, 8), BIRTHDAY);
            LocalDate today = LocalDate.now();
            return birth.isAfter(today) ? -1 : Period.between(birth, today).getYears();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }
}
