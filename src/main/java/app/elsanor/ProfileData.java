package app.elsanor;

// A data class used to store user profile key information
public final class ProfileData {
    public String firstName;
    public String lastName;
    public String imageUrl;

    /**
     * Every field starts as an empty string rather than null.
     */
    public ProfileData() {
        this.firstName = "";
        this.lastName = "";
        this.imageUrl = "";
    }
}
