/*
 * Mutable holder for one audio entry's active and enabled flags, volume, name and address, with
 * both strings starting empty rather than null.
 */
package app.audio;

public final class AudioState {

    public boolean active;
    public boolean enabled;
    public int volume;
    public String name;

    public String address;

    public AudioState() {
        this.name = "";
        this.address = "";
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
