package n4;

import java.util.List;

/** The accessibility properties set on a widget view; the content description for now. */
public final class SemanticsProperties {
    private List contentDescription;

    public List contentDescription() {
        return this.contentDescription;
    }

    public void setContentDescription(List descriptions) {
        this.contentDescription = descriptions;
    }
}
