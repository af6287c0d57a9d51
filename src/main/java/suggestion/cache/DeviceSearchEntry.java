package suggestion.cache;

/**
 * One item of the settings search index as read from search_db.xml; its field names don't say
 * which item tag each holds, search.SearchIndexBuilder's Javadoc lists them.
 */
public final class DeviceSearchEntry {
    public String title;
    public String subtitle;
    public String summary;
    public String description;
    public int index;
    public int count;
    public boolean connected;
    public String name;
    public String address;
    public String extra;
    public int level;
    public int type;
    public String label;

    /**
     * Only the four text fields start empty; name, address, extra and label stay null until
     * assigned.
     */
    public DeviceSearchEntry() {
        title = "";
        subtitle = "";
        summary = "";
        description = "";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append(" ");
        sb.append(subtitle);
        sb.append(" ");
        sb.append(summary);
        return sb.toString();
    }
}
