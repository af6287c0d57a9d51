/*
 * Names the three fixed section styles "sec", "sec-num" and "sec-num-fixed". toString returns that
 * name.
 */
package app.text;

/**
 * No equals override exists, so two instances are equal only when they are the same object, as the
 * shared constants are.
 */
public final class SectionStyle {
    public static final SectionStyle SEC;
    public static final SectionStyle SEC_NUM;
    public static final SectionStyle SEC_NUM_FIXED;
    public final String name;

    public SectionStyle(String str) {
        this.name = str;
    }

    public String toString() {
        return name;
    }

    static {
        SectionStyle sectionStyle = new SectionStyle("sec");
        SEC = sectionStyle;
        SectionStyle sectionStyle2 = new SectionStyle("sec-num");
        SEC_NUM = sectionStyle2;
        SectionStyle sectionStyle3 = new SectionStyle("sec-num-fixed");
        SEC_NUM_FIXED = sectionStyle3;
    }
}
