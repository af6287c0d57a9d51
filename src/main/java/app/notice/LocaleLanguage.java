package app.notice;

import java.util.Locale;

/**
 * A locale whose text form is its language code alone ("en" for en_US), the first part of the
 * legal notice asset folder names (app.menu.MultiModeHelper's kind 2).
 */
public final class LocaleLanguage {
    public final Locale locale;

    public LocaleLanguage(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final String toString() {
        return this.locale.getLanguage();
    }
}
